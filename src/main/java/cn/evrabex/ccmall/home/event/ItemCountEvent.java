/*
 * Pairs an isAdd flag with an integer index, both public and set through the constructor.
 */
package cn.evrabex.ccmall.home.event;

public class ItemCountEvent {
    public boolean isAdd;
    public int index;

    public ItemCountEvent(boolean isAdd, int index) {
        this.isAdd = isAdd;
        this.index = index;
    }
}
