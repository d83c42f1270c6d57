package com.example.yinleme.wannianli.widget.calendarView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.yinleme.wannianli.utils.CalendarUtils;
import com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

/**
 * Paints the days of the calendar tab's month grid: the day number and under it the lunar
 * holiday, the solar term, the Gregorian holiday or else the lunar day (the month name on the
 * first lunar day). The selected day sits on a filled red circle, today on a light red one, and
 * the days of the neighbouring months are greyed.
 */
public class InnerPainter implements CalendarPainter {

    private static final int COLOR_THEME = Color.parseColor("#D34145");//选中
    private static final int COLOR_TODAY_BG = Color.parseColor("#FBE3E4");//今天
    private static final int COLOR_NUMBER = Color.parseColor("#333333");
    private static final int COLOR_LUNAR = Color.parseColor("#999999");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#CCCCCC");

    private MonthCalendar monthCalendar;
    private Paint textPaint;
    private Paint bgPaint;
    private float numberTextSize;
    private float lunarTextSize;
    /**
     * The lunar date, terms and holidays of each day drawn so far (working them out is slow).
     */
    private Map<LocalDate, CalendarDate> calendarDates = new HashMap<>();

    public InnerPainter(MonthCalendar monthCalendar) {
        this.monthCalendar = monthCalendar;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        numberTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, monthCalendar.getResources().getDisplayMetrics());
        lunarTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, monthCalendar.getResources().getDisplayMetrics());
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate localDate, boolean isCurrentMonth, boolean isToday, boolean isSelected) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float radius = Math.min(rect.width(), rect.height()) / 2f - 2;
        if (isSelected) {
            bgPaint.setColor(COLOR_THEME);
            canvas.drawCircle(centerX, centerY, radius, bgPaint);
        } else if (isToday) {
            bgPaint.setColor(COLOR_TODAY_BG);
            canvas.drawCircle(centerX, centerY, radius, bgPaint);
        }

        CalendarDate calendarDate = calendarDates.get(localDate);
        if (calendarDate == null) {
            calendarDate = CalendarUtils.getCalendarDate(localDate);
            calendarDates.put(localDate, calendarDate);
        }
        boolean isFestival = true;
        String text;
        if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
            text = calendarDate.lunarHoliday;
        } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
            text = calendarDate.solarTerm;
        } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
            text = calendarDate.solarHoliday;
        } else {
            isFestival = false;
            text = getLunarText(calendarDate.lunar);
        }
        if (text.length() > 4) {
            text = text.substring(0, 4);
        }

        int numberColor;
        int lunarColor;
        if (isSelected) {
            numberColor = Color.WHITE;
            lunarColor = Color.WHITE;
        } else if (!isCurrentMonth) {
            numberColor = COLOR_OTHER_MONTH;
            lunarColor = COLOR_OTHER_MONTH;
        } else {
            numberColor = isToday ? COLOR_THEME : COLOR_NUMBER;
            lunarColor = isFestival ? COLOR_THEME : COLOR_LUNAR;
        }

        textPaint.setFakeBoldText(isToday || isSelected);
        textPaint.setTextSize(numberTextSize);
        textPaint.setColor(numberColor);
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), centerX, centerY - radius * 0.1f, textPaint);

        textPaint.setFakeBoldText(false);
        textPaint.setTextSize(lunarTextSize);
        textPaint.setColor(lunarColor);
        canvas.drawText(text, centerX, centerY + radius * 0.55f, textPaint);
    }

    /**
     * 初一 … 三十; the first day of a lunar month shows the month (闰 before a leap month).
     */
    private String getLunarText(Lunar lunar) {
        if (lunar == null) {
            return "";
        }
        if (lunar.lunarDay == 1) {
            return ChineseCalendar.getLunarMonthName(lunar.lunarMonth);
        }
        return ChineseCalendar.getLunarDayName(lunar.lunarDay);
    }
}
