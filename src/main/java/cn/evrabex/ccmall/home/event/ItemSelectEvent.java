/*
 * Pairs an isSelected flag with an integer index, both public fields stored by the constructor, to
 * report one selection change.
 */
package cn.evrabex.ccmall.home.event;

public class ItemSelectEvent {
    public boolean isSelected;
    public int index;

    public ItemSelectEvent(boolean isSelected, int index) {
        this.isSelected = isSelected;
        this.index = index;
    }
}
