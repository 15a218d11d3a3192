/*
 * Static helpers that fade a view in or out with an AlphaAnimation. The one-argument overloads
 * delegate with a 1000 ms duration.
 */
package cn.evrabex.mvp.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AnimationUtils {

    /**
     * 透明度动画淡入(数字渐变类)
     *
     * @param view
     * @param duration 持续时间
     */
    public static void startAlphaShow(View view, long duration) {
        // Opacity runs from 0, fully transparent, to 1, fully opaque, over the given number of
        // milliseconds.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        alphaAnimation.setDuration(duration);
        view.startAnimation(alphaAnimation);
    }

    /**
     * 透明度动画淡入(数字渐变类)
     *
     * @param view
     */
    public static void startAlphaShow(View view) {
        startAlphaShow(view, 1000);
    }

    /**
     * 透明度动画淡出(数字渐变类)
     *
     * @param view
     * @param duration 持续时间
     */
    public static void startAlphaHide(View view, long duration) {
        // Reverse of the fade-in. Without setFillAfter, the view is drawn at its own alpha again
        // once the animation ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0f);
        alphaAnimation.setDuration(duration);
        view.startAnimation(alphaAnimation);
    }

    /**
     * 透明度动画淡出(数字渐变类)
     *
     * @param view
     */
    public static void startAlphaHide(View view) {
        startAlphaHide(view, 1000);
    }
}
