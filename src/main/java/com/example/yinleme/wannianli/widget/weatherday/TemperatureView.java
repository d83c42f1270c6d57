/*
 * Each setter stores one value and invalidates. onDraw and the public point getters both go
 * through getTempY, which maps a temperature linearly into the band between the label margins at
 * the top and bottom. Both points share the view's horizontal centre. The getters return the same
 * coordinates onDraw uses, so lines drawn by another view meet the dots.
 */
package com.example.yinleme.wannianli.widget.weatherday;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.yinleme.wannianli.widget.weatherHour.DisplayUtil;

/**
 * The temperature part of one WeatherItemView: the day (high) and night (low) temperatures as two
 * points placed between the chart's maximum and minimum, each with its value. ZzWeatherView joins
 * the points of neighbouring days into lines.
 */
public class TemperatureView extends View {

    private int temperatureDay;
    private int temperatureNight;
    /**
     * The chart-wide range: with the same pair in every column, equal temperatures get equal
     * heights.
     */
    private int maxTemp;
    private int minTemp;
    private int textColor = Color.WHITE;

    private Paint pointPaint;
    private Paint textPaint;
    private int radius;
    /**
     * Space kept free above and below the band for the value labels.
     */
    private int textSpace;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtil.sp2px(context, 12));
        radius = DisplayUtil.dip2px(context, 3);
        textSpace = DisplayUtil.dip2px(context, 18);
    }

    public void setTemperatureDay(int temperatureDay) {
        this.temperatureDay = temperatureDay;
        invalidate();
    }

    public void setTemperatureNight(int temperatureNight) {
        this.temperatureNight = temperatureNight;
        invalidate();
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
        invalidate();
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getxPointDay() {
        return getWidth() / 2;
    }

    public int getyPointDay() {
        return getTempY(temperatureDay);
    }

    public int getyPointNight() {
        return getTempY(temperatureNight);
    }

    /**
     * maxTemp maps to the top of the band and minTemp to its bottom; the band leaves room for the
     * values above the day point and below the night point.
     */
    private int getTempY(int temperature) {
        int top = textSpace + radius;
        int bottom = getHeight() - textSpace - radius;
        // Equal max and min would divide by zero, so every temperature is then placed mid-band.
        if (maxTemp == minTemp) {
            return (top + bottom) / 2;
        }
        // For example, a height of 140 with textSpace 18 and radius 3 gives top 21 and bottom 119;
        // with min 10 and max 30, 20° lands at 119 - 0.5 × 98 = 70. Temperatures outside min … max
        // fall outside the band, and 1.0f forces float division.
        return (int) (bottom - (temperature - minTemp) * 1.0f / (maxTemp - minTemp) * (bottom - top));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 50 × 140dp when the parent leaves the size open.
        int height = resolveSize(DisplayUtil.dip2px(getContext(), 140), heightMeasureSpec);
        int width = resolveSize(DisplayUtil.dip2px(getContext(), 50), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setColor(textColor);

        int x = getxPointDay();
        int yDay = getyPointDay();
        pointPaint.setColor(Color.parseColor("#F5A623"));
        canvas.drawCircle(x, yDay, radius, pointPaint);
        // The day label's baseline sits two radii above its point, so the text rests over the dot.
        canvas.drawText(temperatureDay + "°", x, yDay - radius * 2, textPaint);

        int yNight = getyPointNight();
        pointPaint.setColor(Color.parseColor("#4A90E2"));
        canvas.drawCircle(x, yNight, radius, pointPaint);
        // ascent is negative, so subtracting it puts the night label's top two radii below its
        // point.
        canvas.drawText(temperatureNight + "°", x, yNight + radius * 2 - textPaint.ascent(), textPaint);
    }
}
