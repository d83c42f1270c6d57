/*
 * Keeps one shared ChineseCalendar inside a CalendarData and shows it on three Wheel views.
 * showWheels rebuilds each wheel's item list and selected row from that calendar in the current
 * mode. When a gesture changes a wheel's row, the wheel reports it through one shared listener to
 * readWheels. readWheels turns the three row indexes back into a date, writes it into the
 * calendar, refills the wheels and then notifies the OnDateChangedListener. The mode flag only
 * changes how the same calendar is read and written, so switching modes keeps the date. In lunar
 * mode lunarMonths keeps the month list the month wheel shows, which readWheels needs to map a row
 * back to a month.
 */
package com.example.yinleme.wannianli.widget.LunarCalendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The date dialog's picker: year, month and day wheels side by side, in Gregorian mode (1901年 …
 * 2099年, 1月 … 12月, 1日 … 31日) or in lunar mode (lunar years, 正月 … 腊月 with the year's leap
 * month after its month, 初一 … 三十). The picked date is kept in one ChineseCalendar, which
 * getCalendarData().getCalendar() always returns, so it answers the lunar fields 801-803 too.
 * A wheel shows five rows with the chosen one in the middle; a tap on another row or a vertical
 * drag moves the wheel, and each change is reported to the OnDateChangedListener.
 */
public class GregorianLunarCalendarView extends LinearLayout {

    /**
     * Bounds of the year wheel: row i is year MIN_YEAR + i, so 1901 is row 0 and 2099 is row 198
     * (199 rows).
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    private Wheel yearWheel;
    private Wheel monthWheel;
    private Wheel dayWheel;
    /**
     * Assigned only here, so its calendar reference never changes: callers of getCalendarData keep
     * seeing later picks.
     */
    private CalendarData calendarData;
    private boolean isLunarMode;
    /**
     * The lunar months of the shown lunar year, in order (a leap month is negative).
     */
    private List<Integer> lunarMonths = new ArrayList<>();
    private OnDateChangedListener onDateChangedListener;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        calendarData = new CalendarData(new ChineseCalendar());
        // One listener serves all three wheels; whichever wheel moved, readWheels re-reads all
        // three indexes.
        Wheel.OnWheelChangedListener wheelListener = new Wheel.OnWheelChangedListener() {
            @Override
            public void onWheelChanged(Wheel wheel) {
                readWheels();
            }
        };
        yearWheel = new Wheel(context, wheelListener);
        monthWheel = new Wheel(context, wheelListener);
        dayWheel = new Wheel(context, wheelListener);
        // Zero width with weight 1 gives each wheel an equal third of the row.
        addView(yearWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(monthWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(dayWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Fills the wheels at once, so they show the date the new calendar holds before any init
        // call.
        showWheels();
    }

    public CalendarData getCalendarData() {
        return calendarData;
    }

    /**
     * Shows the date of calendar (the picker's own calendar keeps that time).
     */
    public void init(Calendar calendar) {
        // Passing the picker's own calendar back skips the copy; otherwise only the instant is
        // copied into the picker's calendar.
        if (calendar != calendarData.calendar) {
            calendarData.calendar.setTimeInMillis(calendar.getTimeInMillis());
        }
        showWheels();
    }

    public void toGregorianMode() {
        isLunarMode = false;
        showWheels();
    }

    /**
     * Only the display changes: the calendar's instant stays, and showWheels now reads it through
     * the lunar fields.
     */
    public void toLunarMode() {
        isLunarMode = true;
        showWheels();
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * Fills the three wheels from the calendar in the current mode.
     */
    private void showWheels() {
        ChineseCalendar calendar = calendarData.calendar;
        // The year list is the same in both modes; in lunar mode its row is the lunar year, still
        // labelled with 年.
        String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (MIN_YEAR + i) + "年";
        }
        if (isLunarMode) {
            int year = calendar.get(ChineseCalendar.CHINESE_YEAR);
            int month = calendar.get(ChineseCalendar.CHINESE_MONTH);
            int day = calendar.get(ChineseCalendar.CHINESE_DATE);
            // Kept so readWheels can map the month row back to a month number of this year.
            lunarMonths = getLunarMonths(year);
            String[] months = new String[lunarMonths.size()];
            for (int i = 0; i < months.length; i++) {
                months[i] = ChineseCalendar.getLunarMonthName(lunarMonths.get(i));
            }
            // The day wheel gets as many rows as this lunar month has days, labelled from day 1
            // up.
            String[] days = new String[ChineseCalendar.getChineseMonthDays(year, month)];
            for (int i = 0; i < days.length; i++) {
                days[i] = ChineseCalendar.getLunarDayName(i + 1);
            }
            yearWheel.setItems(years, year - MIN_YEAR);
            // indexOf gives -1 when the month is not in the list, which setItems clamps to the
            // first row.
            monthWheel.setItems(months, lunarMonths.indexOf(month));
            dayWheel.setItems(days, day - 1);
        } else {
            String[] months = new String[12];
            for (int i = 0; i < months.length; i++) {
                months[i] = (i + 1) + "月";
            }
            // getActualMaximum gives the length of the calendar's current month, e.g. 28 or 29 for
            // February, so the day wheel offers no day the month lacks.
            String[] days = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < days.length; i++) {
                days[i] = (i + 1) + "日";
            }
            yearWheel.setItems(years, calendar.get(Calendar.YEAR) - MIN_YEAR);
            // Calendar.MONTH is already zero-based, matching row 0 = 1月.
            monthWheel.setItems(months, calendar.get(Calendar.MONTH));
            dayWheel.setItems(days, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    /**
     * Moves the calendar to the date the wheels show, shows it again (the number of days or months
     * may change) and reports it.
     */
    private void readWheels() {
        ChineseCalendar calendar = calendarData.calendar;
        int year = MIN_YEAR + yearWheel.getIndex();
        if (isLunarMode) {
            // The month comes from the list the wheel was filled from, which belongs to the year
            // shown before this change, not yet to the newly picked year.
            int month = lunarMonths.get(monthWheel.getIndex());
            List<Integer> months = getLunarMonths(year);
            // After a year change, e.g. away from a year with leap month 4 while row -4 is chosen,
            // the old month can be missing from the new year's list.
            if (!months.contains(month)) {
                // The leap month of another year: take the common month of that number.
                month = Math.abs(month);
            }
            // Clamp the day to the chosen lunar month's length, e.g. row 30 in a 29-day month
            // gives day 29.
            int day = Math.min(dayWheel.getIndex() + 1, ChineseCalendar.getChineseMonthDays(year, month));
            // A separate calendar built from the lunar values supplies the Gregorian year, month
            // and day that are copied into the shared calendar.
            ChineseCalendar picked = new ChineseCalendar(true, year, month, day);
            calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), 1);
            calendar.set(Calendar.DAY_OF_MONTH, picked.get(Calendar.DAY_OF_MONTH));
        } else {
            int month = monthWheel.getIndex();
            // Setting day 1 first makes getActualMaximum measure the new month: from 31 January,
            // choosing February gives Feb 1, a maximum of 28 in a common year, and day min(31, 28)
            // = 28 instead of rolling into March.
            calendar.set(year, month, 1);
            int day = Math.min(dayWheel.getIndex() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        // Refill after every change, since the new month or year may have a different number of
        // days or months and the wheels' indexes must match the calendar again.
        showWheels();
        // The listener runs after the wheels are refilled, so it sees the final, clamped date.
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(calendarData);
        }
    }

    /**
     * Months of a lunar year in display order, a leap month right after its common month as its
     * negative: leap month 4 gives 1, 2, 3, 4, -4, 5 … 12 (13 entries); a value outside 1 … 12
     * adds none (12 entries).
     */
    private static List<Integer> getLunarMonths(int lunarYear) {
        List<Integer> months = new ArrayList<>();
        int leapMonth = ChineseCalendar.getLeapMonth(lunarYear);
        for (int i = 1; i <= 12; i++) {
            months.add(i);
            if (i == leapMonth) {
                months.add(-i);
            }
        }
        return months;
    }

    /**
     * The picked date.
     */
    public static class CalendarData {

        private ChineseCalendar calendar;

        public CalendarData(ChineseCalendar calendar) {
            this.calendar = calendar;
        }

        /**
         * Returns the live calendar, not a copy, so it changes with every later pick.
         */
        public Calendar getCalendar() {
            return calendar;
        }
    }

    /**
     * Called once per finished wheel gesture that changed a row, after the calendar and the wheels
     * are updated.
     */
    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    /**
     * One column of the picker: five rows of text, the chosen item in the middle on a light red
     * band. A tap on a row above or below chooses that item; a vertical drag moves by one item per
     * row height dragged (upwards: later items).
     */
    private static class Wheel extends View {

        interface OnWheelChangedListener {
            void onWheelChanged(Wheel wheel);
        }

        /**
         * Odd count, so one row sits at the centre with two above and two below.
         */
        private static final int VISIBLE_ROWS = 5;

        /**
         * index always stays within 0 … items.length - 1, or 0 when there are no items, because
         * both setItems and moveTo clamp it.
         */
        private String[] items = new String[0];
        private int index;
        private OnWheelChangedListener listener;
        private Paint textPaint;
        private Paint bandPaint;
        private int rowHeight;
        private int touchSlop;
        /**
         * Gesture state set on ACTION_DOWN: drags are measured from downY and downIndex, and
         * isDragging turns on once the finger passes touchSlop.
         */
        private float downY;
        private int downIndex;
        private boolean isDragging;

        Wheel(Context context, OnWheelChangedListener listener) {
            super(context);
            this.listener = listener;
            // 40dp per row, e.g. 120px at density 3, which makes the five-row wheel 600px high.
            rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            bandPaint = new Paint();
            bandPaint.setColor(Color.parseColor("#FBE3E4"));
        }

        void setItems(String[] items, int index) {
            this.items = items;
            // Clamping turns -1 into row 0 and an out-of-range day into the last row; an empty
            // array gives 0.
            this.index = Math.max(0, Math.min(index, items.length - 1));
            invalidate();
        }

        int getIndex() {
            return index;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With no width limit from the parent the wheel takes two rows' worth, otherwise the
            // offered size; the height asks for five rows.
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? rowHeight * 2 : MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, resolveSize(rowHeight * VISIBLE_ROWS, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float centerY = getHeight() / 2f;
            // The band spans the middle row and is drawn first, so the text lies on top of it.
            canvas.drawRect(0, centerY - rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, bandPaint);
            for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
                int i = index + offset;
                // Rows past either end of the list stay blank, so the first item can sit in the
                // middle with two empty rows above it.
                if (i < 0 || i >= items.length) {
                    continue;
                }
                boolean isCenter = offset == 0;
                textPaint.setColor(isCenter ? Color.parseColor("#D34145") : Color.parseColor("#999999"));
                textPaint.setFakeBoldText(isCenter);
                textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, isCenter ? 18 : 15, getResources().getDisplayMetrics()));
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                float rowCenter = centerY + offset * rowHeight;
                // ascent is negative, so subtracting half of ascent + descent moves the baseline
                // down until the text is vertically centred on its row.
                canvas.drawText(items[i], getWidth() / 2f, rowCenter - (metrics.ascent + metrics.descent) / 2f, textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = y;
                    downIndex = index;
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move counts as a drag only after it exceeds touchSlop; the parent is then
                    // asked not to intercept, so a scrolling container does not take the gesture.
                    if (!isDragging && Math.abs(y - downY) > touchSlop) {
                        isDragging = true;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (isDragging) {
                        // The index follows the finger from where the drag began: dragging up
                        // 200px with 120px rows gives round(1.67) = 2 rows later; until the finger
                        // lifts, only the drawing changes.
                        moveTo(downIndex + Math.round((downY - y) / rowHeight));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isDragging) {
                        moveTo(downIndex + Math.round((downY - y) / rowHeight));
                    } else {
                        // A tap picks the row under the finger: in a 600px wheel with 120px rows,
                        // a tap at y = 500 gives round(200 / 120) = 2 rows below the centre; a tap
                        // on the centre row changes nothing.
                        moveTo(index + Math.round((y - getHeight() / 2f) / rowHeight));
                        performClick();
                    }
                    isDragging = false;
                    // The listener fires at most once per gesture, and only if the row differs
                    // from where the gesture started.
                    if (index != downIndex && listener != null) {
                        listener.onWheelChanged(this);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled drag keeps its last position and still reports it; a cancelled
                    // tap never moved the row.
                    if (isDragging && index != downIndex && listener != null) {
                        listener.onWheelChanged(this);
                    }
                    isDragging = false;
                    break;
            }
            // Returning true keeps ACTION_MOVE and ACTION_UP coming to this view after
            // ACTION_DOWN.
            return true;
        }

        private void moveTo(int newIndex) {
            newIndex = Math.max(0, Math.min(newIndex, items.length - 1));
            if (newIndex != index) {
                index = newIndex;
                invalidate();
            }
        }

        @Override
        public boolean performClick() {
            // Called from the tap path in onTouchEvent so the standard click handling runs.
            return super.performClick();
        }
    }
}
