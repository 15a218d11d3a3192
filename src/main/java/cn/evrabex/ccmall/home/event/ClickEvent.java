/*
 * An empty event type whose only information is its class, with no fields to read.
 */
package cn.evrabex.ccmall.home.event;

public class ClickEvent {

    public ClickEvent() {

    }
}
