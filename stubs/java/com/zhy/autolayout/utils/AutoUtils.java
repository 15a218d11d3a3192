package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AutoLayout's AutoUtils: scales a size given in design pixels (a 720 x 1280 design)
 * to this screen.
 */
public class AutoUtils {
    /**
     * Fixed here; AutoLayout reads the design size from the manifest's meta-data.
     */
    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;

    public static int getPercentWidthSize(int val) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return val * metrics.widthPixels / DESIGN_WIDTH;
    }

    public static int getPercentHeightSize(int val) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return val * metrics.heightPixels / DESIGN_HEIGHT;
    }
}
