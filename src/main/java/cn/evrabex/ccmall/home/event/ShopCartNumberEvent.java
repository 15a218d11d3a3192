/*
 * Wraps a single int count, stored by the constructor in the public number field.
 */
package cn.evrabex.ccmall.home.event;

public class ShopCartNumberEvent {
    public int number;

    public ShopCartNumberEvent(int number) {
        this.number = number;
    }
}
