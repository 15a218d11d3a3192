/*
 * Carries no data: it has no fields, so an instance itself is the whole signal.
 */
package cn.evrabex.ccmall.home.event;

/**
 * 商品数量加的事件类
 */

public class CartItemAddEvent {

    public CartItemAddEvent() {

    }
}
