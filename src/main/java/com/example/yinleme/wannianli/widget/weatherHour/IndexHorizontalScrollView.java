/*
 * The layout pass and every scroll both call updateScrollOffset, which looks up the TodayHourView
 * and hands it the current horizontal offset and the largest reachable offset. dispatchDraw draws
 * the children first. It then lets that view paint its temperature labels on top, on a canvas
 * shifted down to the chart's top.
 */
package com.example.yinleme.wannianli.widget.weatherHour;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Scrolls the 24-hour chart. The TodayHourView it holds (as its child, or as a child of its
 * child) is told the scroll offset and its maximum, so the chart's marker follows the scrolling,
 * and the chart's max/min temperature labels are drawn at the visible left edge.
 */
public class IndexHorizontalScrollView extends HorizontalScrollView {

    public IndexHorizontalScrollView(Context context) {
        super(context);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Searches only the first child and that child's direct children; when no TodayHourView is
     * found it returns null, and then nothing is updated or drawn.
     */
    private TodayHourView findTodayHourView() {
        if (getChildCount() == 0) {
            return null;
        }
        View child = getChildAt(0);
        if (child instanceof TodayHourView) {
            return (TodayHourView) child;
        }
        if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TodayHourView) {
                    return (TodayHourView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

    private void updateScrollOffset() {
        TodayHourView todayHourView = findTodayHourView();
        if (todayHourView != null) {
            // The scroll range minus the view width: 2000px of content in a 1080px view can scroll
            // 920px, and narrower content gives 0 rather than a negative value.
            int maxScrollOffset = computeHorizontalScrollRange() - getWidth();
            todayHourView.setScrollOffset(computeHorizontalScrollOffset(), Math.max(maxScrollOffset, 0));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After layout the widths are known, so the chart gets its offsets before any scrolling
        // happens.
        updateScrollOffset();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateScrollOffset();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TodayHourView todayHourView = findTodayHourView();
        if (todayHourView != null) {
            canvas.save();
            // Shifts down to the chart's top: the first child's top, plus the chart's own top
            // inside it when the chart is nested one level down.
            canvas.translate(0, getChildAt(0).getTop() + (todayHourView == getChildAt(0) ? 0 : todayHourView.getTop()));
            todayHourView.drawLeftTempText(canvas, getScrollX());
            canvas.restore();
        }
    }
}
