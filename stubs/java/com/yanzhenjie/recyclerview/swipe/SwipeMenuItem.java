package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/**
 * Stand-in for SwipeRecyclerView 1.0.x SwipeMenuItem: what one menu button looks like.
 */
public class SwipeMenuItem {
    int backgroundRes;
    int imageRes;
    String text;
    int textColor;
    int width;
    int height;

    /**
     * The context is unused here; the library resolves the resource ids through it.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        imageRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
