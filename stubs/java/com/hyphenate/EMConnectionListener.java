package com.hyphenate;

/**
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMConnectionListener.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
