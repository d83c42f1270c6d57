/*
 * setStarMark normalises a mark to 0 … 5 stars, and getStarMark applies the optional rounding up.
 * onDraw then draws each star twice from one shared Path: grey in full, then amber clipped to its
 * filled fraction. onMeasure sizes the view for five stars, four gaps and the padding.
 */
package com.example.yinleme.wannianli.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of five stars, filled from the left as far as the mark. A mark above five is taken as a
 * score out of 100 (20 points a star). With setIntegerMark(true) the mark is rounded up to whole
 * stars.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private float starMark;
    private boolean integerMark;
    private Paint fillPaint;
    private Paint emptyPaint;
    private Path starPath = new Path();
    /**
     * 16dp stars with 4dp gaps give a 96dp row before padding.
     */
    private int starSize;
    private int starSpace;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        starSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#F5A623"));
        emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
    }

    /**
     * 设置是否整数评分
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        invalidate();
    }

    /**
     * 设置显示的星星的分数
     */
    public void setStarMark(float mark) {
        // Only values strictly above 5 are rescaled: 85 becomes 4.25, while 5 stays five stars;
        // anything still below 0 or above 5 is clamped.
        if (mark > STAR_COUNT) {
            mark = mark / 20f;
        }
        starMark = Math.max(0, Math.min(mark, STAR_COUNT));
        invalidate();
    }

    public float getStarMark() {
        // Rounds up when integerMark is set: 3.2 shows four stars, 3.0 stays three. The stored
        // mark itself is never rounded.
        return integerMark ? (float) Math.ceil(starMark) : starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = starSize * STAR_COUNT + starSpace * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mark = getStarMark();
        int top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + starSpace);
            setStarPath(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill: with mark 3.5, stars 0–2 get 1, star 3 gets 0.5 (its
            // left half) and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's square lets one path show a partial
                // fill.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star in the square at left, top.
     */
    private void setStarPath(int left, int top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // Inner vertices at 40% of the outer radius set how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting at the top (-90°), alternating outer tip and inner
            // notch.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
