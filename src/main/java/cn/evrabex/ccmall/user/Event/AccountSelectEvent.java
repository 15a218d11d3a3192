/*
 * Carries the position of a selected account in a public int field set by the constructor.
 */
package cn.evrabex.ccmall.user.Event;

public class AccountSelectEvent {

    public AccountSelectEvent(int position) {
        this.position = position;
    }

    public int position;
}
