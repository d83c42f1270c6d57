/*
 * Makes a RelativeLayout act as a nested-scrolling child by passing each nested-scrolling method
 * here straight to one NestedScrollingChildHelper built for this view. The helper tracks the
 * enabled flag and the accepting parent. No scroll is started or dispatched from inside this
 * class, so the code driving it must call startNestedScroll first, then the dispatch methods while
 * the gesture lasts, then stopNestedScroll.
 */
package com.example.yinleme.wannianli.widget.weatherHour;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CollapsingWebView extends RelativeLayout implements NestedScrollingChild{

    private final NestedScrollingChildHelper mScrollingChildHelper;

    public CollapsingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper must exist before setNestedScrollingEnabled below, which writes through it.
        mScrollingChildHelper = new NestedScrollingChildHelper(this);

        // Nesting is switched on only from API 21 up; on older versions the helper keeps its
        // default, disabled state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    public CollapsingWebView(Context context) {
        super(context);
        mScrollingChildHelper = new NestedScrollingChildHelper(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    /**
     * Returns false when nesting is disabled or no ancestor accepts the given axes; the helper
     * then holds no parent, and the dispatch methods below report false.
     */
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    /**
     * Distances are in pixels; offsetInWindow, when given, receives how far this view moved in its
     * window while the parent scrolled.
     */
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
