/*
 * Sizes a ViewPager to the height of one page. Page views are recorded by position through
 * setObjectForPosition. A page change, or a call to resetHeight, stores the position and requests
 * a layout. onMeasure then measures that page's view with no height limit and measures the pager
 * again at exactly that height.
 */
package cn.evrabex.ccmall.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewPager inside a scrolling page: it takes the height of its current page instead of filling
 * its parent.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Keyed by page position. A position never recorded reads as null, which sends onMeasure to
     * the tallest-child fallback.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();
    /**
     * Starts at 0, so until a page change the first page's recorded view decides the height.
     */
    private int currentPosition;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Selecting a page re-measures the pager, so it grows or shrinks to the new page.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetHeight(position);
            }
        });
    }

    /**
     * Records the view of the page at position; null is allowed, as a page's view may not exist
     * yet.
     */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    public void resetHeight(int position) {
        currentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the pager create its pages, so there are children to measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // UNSPECIFIED lets a page report its full content height rather than the height the parent
        // offers.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View pageView = pageViews.get(currentPosition);
        if (pageView != null) {
            pageView.measure(widthMeasureSpec, unspecified);
            height = pageView.getMeasuredHeight();
        } else {
            // No recorded view for this page: the tallest page already created decides.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // If nothing measured above 0, for example before any page exists, the first pass's size
        // stands. Otherwise a recorded page measuring 640 px gives a second pass with EXACTLY 640.
        if (height > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
