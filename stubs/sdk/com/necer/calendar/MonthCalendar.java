package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.example.yinleme.wannianli.utils.CalendarUtils;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Stand-in for NCalendar's MonthCalendar, written from CalendarFragment's use: one month of days
 * in a grid of 7 columns (weeks start on Sunday) and 5 or 6 rows, the leading and trailing days of
 * the neighbouring months included (CalendarUtils.getMonthCalendar). Each cell is drawn by the
 * painter. A tap selects the day under it (a day of another month also turns to that month); a
 * horizontal swipe to the left shows the next month, to the right the previous one. Only days in
 * the date interval are drawn and selectable.
 */
public class MonthCalendar extends BaseCalendar {

    /**
     * CalendarUtils starts weeks on Monday only for 301.
     */
    private static final int FIRST_DAY_OF_WEEK = 300;

    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private boolean defaultSelectFirst = true;

    private LocalDate selectDate;
    private LocalDate monthDate;//所显示月份的第一天
    private List<LocalDate> dateList;

    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;

    private final int rowHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean isDragging;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        selectDate = new LocalDate();
        setMonth(selectDate);
    }

    /**
     * Only days from start to end (both "yyyy-MM-dd") can be shown and selected.
     */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = parseDate(startFormatDate);
        endDate = parseDate(endFormatDate);
        if (selectDate.isBefore(startDate)) {
            selectDate = startDate;
        } else if (selectDate.isAfter(endDate)) {
            selectDate = endDate;
        }
        setMonth(selectDate);
        invalidate();
    }

    /**
     * true: turning to another month selects its first day; false: the same day of the month as
     * the current selection (the month's last day when it is shorter).
     */
    public void setDefaultSelectFitst(boolean isDefaultSelectFitst) {
        defaultSelectFirst = isDefaultSelectFitst;
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    /**
     * The listener is called at once for the day shown first, then on every change.
     */
    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
        notifyCalendarChanged();
    }

    /**
     * Selects the day given as "yyyy-M-d" (padded or not) and shows its month. A day outside the
     * date interval is ignored.
     */
    public void jumpDate(String formatDate) {
        selectDate(parseDate(formatDate));
    }

    public void toToday() {
        selectDate(new LocalDate());
    }

    private static LocalDate parseDate(String formatDate) {
        String[] split = formatDate.trim().split("-");
        return new LocalDate(Integer.parseInt(split[0].trim()), Integer.parseInt(split[1].trim()), Integer.parseInt(split[2].trim()));
    }

    private boolean isInInterval(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private void setMonth(LocalDate date) {
        monthDate = date.withDayOfMonth(1);
        int oldSize = dateList == null ? 0 : dateList.size();
        dateList = CalendarUtils.getMonthCalendar(monthDate, FIRST_DAY_OF_WEEK);
        if (oldSize != 0 && oldSize != dateList.size()) {
            requestLayout();
        }
    }

    private void selectDate(LocalDate date) {
        if (!isInInterval(date) || date.equals(selectDate)) {
            return;
        }
        selectDate = date;
        if (!CalendarUtils.isEqualsMonth(date, monthDate)) {
            setMonth(date);
        }
        invalidate();
        notifyCalendarChanged();
    }

    /**
     * Turns by count months (negative: back) and selects a day of that month.
     */
    private void turnMonth(int count) {
        LocalDate first = monthDate.plusMonths(count);
        LocalDate last = first.dayOfMonth().withMaximumValue();
        if (last.isBefore(startDate) || first.isAfter(endDate)) {
            return;
        }
        LocalDate date;
        if (defaultSelectFirst) {
            date = first;
        } else {
            date = first.withDayOfMonth(Math.min(selectDate.getDayOfMonth(), last.getDayOfMonth()));
        }
        if (date.isBefore(startDate)) {
            date = startDate;
        } else if (date.isAfter(endDate)) {
            date = endDate;
        }
        selectDate(date);
    }

    private void notifyCalendarChanged() {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, monthDate.getYear(), monthDate.getMonthOfYear(), selectDate);
        }
    }

    private int getRowCount() {
        return dateList.size() / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? rowHeight * 7 : MeasureSpec.getSize(widthMeasureSpec);
        int height = rowHeight * getRowCount();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarPainter == null) {
            return;
        }
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) getRowCount();
        for (int i = 0; i < dateList.size(); i++) {
            LocalDate date = dateList.get(i);
            if (!isInInterval(date)) {
                continue;
            }
            int row = i / 7;
            int column = i % 7;
            RectF rect = new RectF(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
            calendarPainter.onDrawDay(canvas, rect, date, CalendarUtils.isEqualsMonth(date, monthDate),
                    CalendarUtils.isToday(date), date.equals(selectDate));
        }
    }

    /**
     * The day of the cell under x, y, or null.
     */
    private LocalDate getDateAt(float x, float y) {
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return null;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / (float) getRowCount()));
        int index = row * 7 + column;
        return index < dateList.size() ? dateList.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = x - downX;
                if (isDragging || (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(y - downY))) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityX = velocityTracker.getXVelocity();
                    if (Math.abs(dx) > getWidth() / 4f || Math.abs(velocityX) > minFlingVelocity) {
                        turnMonth(dx < 0 ? 1 : -1);
                    }
                } else if (Math.abs(dx) <= touchSlop && Math.abs(y - downY) <= touchSlop) {
                    LocalDate date = getDateAt(x, y);
                    if (date != null) {
                        selectDate(date);
                    }
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
