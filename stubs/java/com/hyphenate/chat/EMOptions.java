package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMOptions: the settings are accepted; the local
 * EMClient stand-in has nothing they change.
 */
public class EMOptions {

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
    }
}
