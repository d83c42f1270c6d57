/*
 * Shows a value from 0 to 100 as an arc over a full-circle track. setProgress clamps the value and
 * calls invalidate, and onDraw turns it into a sweep of 3.6 degrees per point. Both paints share
 * one stroke width, so the arc lies exactly on the track.
 */
package com.example.yinleme.wannianli.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring (the air-quality gauge of a weather page): a grey track with the progress (0-100) drawn
 * over it clockwise from the top.
 */
public class CircularProgressView extends View {

    private int progress;
    private Paint trackPaint;
    private Paint progressPaint;
    private RectF oval = new RectF();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        // Copying trackPaint keeps the stroke style and width; only the round cap and the colour
        // differ.
        progressPaint = new Paint(trackPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#4CAF50"));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, not rejected: 130 becomes 100 and -5 becomes 0, so the
        // sweep stays between 0 and 360 degrees.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes an exact size from the parent as given, and under an AT_MOST limit the
        // smaller of 80dp and that limit.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view; without it, the
        // outer half of the ring would be clipped.
        float half = trackPaint.getStrokeWidth() / 2;
        // The ring fits the shorter side and is centred. For example, in a 200x120 view size is
        // 120 and the left edge is (200-120)/2 = 40.
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is twelve o'clock; progress 25 sweeps 90 degrees, to three o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
    }
}
