/*
 * Builds one WeatherItemView per forecast day inside a single horizontal LinearLayout, then draws
 * the connecting temperature lines over those columns. setList clears the row and finds the
 * highest day and lowest night temperature over all days. It then fills each column from its day
 * and from the quality entry at the same index. dispatchDraw runs after the children have drawn,
 * walks the columns in order and joins each column's day and night points to the previous
 * column's, so the lines sit on top of the columns. A click on a column reaches whatever listener
 * the field holds at click time.
 */
package com.example.yinleme.wannianli.widget.weatherday;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.bean.WeatherDayQuality;
import com.example.yinleme.wannianli.widget.weatherHour.DisplayUtil;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * The multi-day forecast of a weather page: one WeatherItemView column per day (week, date,
 * weather, day and night temperature, wind, air quality), six columns to the screen width,
 * scrolled sideways. The day temperatures of neighbouring columns are joined by one line and the
 * night temperatures by another.
 */
public class ZzWeatherView extends HorizontalScrollView {

    /**
     * Indexed by Joda's day of week minus one: Monday (1) gives 一 and Sunday (7) gives 日.
     */
    private static final String WEEK = "一二三四五六日";

    /**
     * The only direct child of this scroll view; every column is added here, and dispatchDraw
     * reads them back in this order.
     */
    private LinearLayout container;
    private Paint dayLinePaint;
    private Paint nightLinePaint;
    private OnWeatherItemClickListener onWeatherItemClickListener;

    public ZzWeatherView(Context context) {
        this(context, null);
    }

    public ZzWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        dayLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayLinePaint.setStyle(Paint.Style.STROKE);
        dayLinePaint.setStrokeWidth(DisplayUtil.dip2px(context, 2));
        dayLinePaint.setColor(Color.parseColor("#F5A623"));
        // Copies the day paint's anti-alias flag, stroke style and width, so only the colour
        // differs between the two lines.
        nightLinePaint = new Paint(dayLinePaint);
        nightLinePaint.setColor(Color.parseColor("#4A90E2"));
    }

    /**
     * Shows the days of daily ("yyyy-MM-dd" dates). quality may be null or shorter: its entry i
     * is the air quality of daily's entry i.
     */
    public void setList(List<WeatherDayBean.ResultsBean.DailyBean> daily, List<WeatherDayQuality.ResultsBean.DailyBean> quality) {
        // Cleared first, so a null or empty list leaves the row empty rather than still showing
        // older days.
        container.removeAllViews();
        if (daily == null || daily.isEmpty()) {
            return;
        }
        // Computed over all days before any column is built, because every item is given the same
        // overall max and min, not its own day's values; high and low must parse as integers.
        int maxTemp = Integer.MIN_VALUE;
        int minTemp = Integer.MAX_VALUE;
        for (WeatherDayBean.ResultsBean.DailyBean bean : daily) {
            maxTemp = Math.max(maxTemp, Integer.parseInt(bean.getHigh()));
            minTemp = Math.min(minTemp, Integer.parseInt(bean.getLow()));
        }
        // Six columns fill the screen width, e.g. 1080 px gives 180 px per column; more than six
        // days make the row wider than the screen, and it scrolls.
        int itemWidth = getResources().getDisplayMetrics().widthPixels / 6;
        // Read once, so every column compares against the same today; each bean's date is parsed
        // as ISO yyyy-MM-dd.
        LocalDate today = new LocalDate();
        for (int i = 0; i < daily.size(); i++) {
            final WeatherDayBean.ResultsBean.DailyBean bean = daily.get(i);
            final WeatherItemView itemView = new WeatherItemView(getContext());
            LocalDate date = LocalDate.parse(bean.getDate());
            // Today, tomorrow and yesterday get words; any other date gets 周 plus its weekday
            // character.
            if (date.equals(today)) {
                itemView.setWeek("今天");
            } else if (date.equals(today.plusDays(1))) {
                itemView.setWeek("明天");
            } else if (date.equals(today.minusDays(1))) {
                itemView.setWeek("昨天");
            } else {
                itemView.setWeek("周" + WEEK.charAt(date.getDayOfWeek() - 1));
            }
            // Month and day, zero-padded: 2024-03-09 shows as 03/09.
            itemView.setDate(String.format("%02d/%02d", date.getMonthOfYear(), date.getDayOfMonth()));
            itemView.setDayWeather(bean.getText_day());
            itemView.setDayImg(PicUtil.getDayWeatherPic(bean.getText_day()));
            itemView.setMaxTemp(maxTemp);
            itemView.setMinTemp(minTemp);
            itemView.setDayTemp(Integer.parseInt(bean.getHigh()));
            itemView.setNightTemp(Integer.parseInt(bean.getLow()));
            itemView.setWindOri(bean.getWind_direction());
            // An empty wind scale shows nothing instead of a bare 级.
            itemView.setWindLevel(TextUtils.isEmpty(bean.getWind_scale()) ? "" : bean.getWind_scale() + "级");
            // A quality list that is null or shorter than daily leaves the later columns without
            // an air level.
            if (quality != null && i < quality.size()) {
                String level = quality.get(i).getQuality();
                // Matches the quality text exactly against the enum constant names; an unknown
                // text sets no level.
                for (AirLevel airLevel : AirLevel.values()) {
                    if (airLevel.name().equals(level)) {
                        itemView.setAirLevel(airLevel);
                    }
                }
            }
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onWeatherItemClickListener != null) {
                        onWeatherItemClickListener.onItemClick(itemView, position);
                    }
                }
            });
            container.addView(itemView, new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    public void setOnWeatherItemClickListener(OnWeatherItemClickListener onWeatherItemClickListener) {
        this.onWeatherItemClickListener = onWeatherItemClickListener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the lines drawn below appear over the columns.
        super.dispatchDraw(canvas);
        float lastX = 0, lastDayY = 0, lastNightY = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View temperatureView = container.getChildAt(i).findViewById(R.id.ttv_day);
            if (!(temperatureView instanceof TemperatureView)) {
                // A column without a TemperatureView under that id ends the whole pass, so no
                // segment is drawn from it onwards.
                return;
            }
            TemperatureView ttv = (TemperatureView) temperatureView;
            // The point's position in this view's content: the TemperatureView's offsets up to
            // this view.
            float left = 0, top = 0;
            View view = ttv;
            // Sums the left and top of each view on the way up until this view is reached; the
            // container's own offset is included because the walk passes through it.
            while (view != this && view != null) {
                left += view.getLeft();
                top += view.getTop();
                view = (View) view.getParent();
            }
            float x = left + ttv.getxPointDay();
            float dayY = top + ttv.getyPointDay();
            float nightY = top + ttv.getyPointNight();
            // The first column only records its point; each later column draws one segment back to
            // its neighbour, so n columns give n-1 segments per line.
            if (i > 0) {
                canvas.drawLine(lastX, lastDayY, x, dayY, dayLinePaint);
                canvas.drawLine(lastX, lastNightY, x, nightY, nightLinePaint);
            }
            lastX = x;
            lastDayY = dayY;
            lastNightY = nightY;
        }
    }

    public interface OnWeatherItemClickListener {
        void onItemClick(WeatherItemView itemView, int position);
    }
}
