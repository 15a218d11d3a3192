package com.yanzhenjie.recyclerview.swipe;

/**
 * Stand-in for SwipeRecyclerView 1.0.x Closeable: the row whose menu is open.
 */
public interface Closeable {
    void smoothCloseMenu();
}
