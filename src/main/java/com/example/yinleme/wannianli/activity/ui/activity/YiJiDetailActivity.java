/*
 * Lists the days in a chosen date range whose lunar-calendar "suitable" (宜) or "avoid" (忌) list
 * contains an activity name passed in the launching intent. The range's two ends live in two
 * TextViews as "yyyy.MM.dd" followed by lunar text. update rewrites one end and reruns updateList
 * over the whole range. updateList asks one shared LunarCalender about each day, collects the
 * matches, shows them in a fresh adapter and titles the page with their count. A full-screen
 * picker dialog edits either end and keeps the start no later than the end, while a weekend switch
 * filters the held list down to Saturdays and Sundays without recomputing it.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.YiJiListAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.TiaoJiRiYiJiListBean;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.utils.CalculationBetweenDay;
import com.example.yinleme.wannianli.utils.LocalJsonResolutionUtils;
import com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar;
import com.example.yinleme.wannianli.widget.LunarCalendarView.GregorianLunarCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity with no presenter logic of its own: views are bound by ButterKnife, and all state lives
 * in the fields below and in the text of the two date views.
 */
public class YiJiDetailActivity extends BaseActivity<BasePresent> {

    @BindView(R.id.yi_ji_detail_title)
    TextView yiJiDetailTitle;
    @BindView(R.id.yi_ji_detail_back)
    Button yiJiDetailBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rly_yi_ji)
    LinearLayout relyYiJi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_nodate)
    LinearLayout llgNodate;
    @BindView(R.id.rv_list_tian)
    RecyclerView recyclerViewYiJiList;
    @BindView(R.id.rly_title)
    RelativeLayout relyTitle;
    @BindView(R.id.layout_status_height)
    View layoutStatusHeight;
    @BindView(R.id.rly_select_date)
    RelativeLayout relySelectDate;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.lly_start_time)
    LinearLayout llyStartTime;
    @BindView(R.id.lly_end_time)
    LinearLayout llyEndTime;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.switch_weekend)
    Switch switchWeekend;
    @BindView(R.id.lly_weekend)
    LinearLayout llyWeekend;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Every match for the current range, unfiltered; each updateList call replaces it, and the
     * weekend switch filters copies of it without changing it.
     */
    private List<TiaoJiRiYiJiListBean> tiaoJiRiYiJiListBeans;
    /**
     * Replaced by initList on every non-empty rebuild; the weekend switch pushes filtered or full
     * data into whichever instance is current.
     */
    private YiJiListAdapter yiJiListAdapter;
    /**
     * Activity name from the intent; it is matched against each day's 宜 or 忌 list and used as the
     * key into the JSON description file.
     */
    private String content;
    /**
     * True searches the 宜 list, false the 忌 list; the intent defaults it to true when the "yiji"
     * extra is absent.
     */
    private boolean isYi;
    /**
     * Created on first use and then reused, so each picker opening reinstalls its layout and
     * listeners on the same dialog.
     */
    private AlertDialog dateDialog = null;
    /**
     * Date currently chosen in the picker; the OK button reads it, so it must hold the picker's
     * latest change.
     */
    private Calendar calendarSelect;
    /**
     * One converter shared by update and updateList; updateList leaves it on the last day it
     * checked, so callers must set the date again before reading from it.
     */
    private LunarCalender lunarCalender;

    /**
     * Returns a bare BasePresent, since this screen talks to no presenter.
     */
    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    /**
     * Views must be bound before initData, because every step of initData writes to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_ji_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The date range is set before initYiJi and initListener, so the first list build already runs
     * while the header text and switch listener are still unset.
     */
    private void initData() {
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        isYi = intent.getBooleanExtra("yiji", true);
        initDate();
        initYiJi();
        initListener();
    }

    /**
     * Lets the weekend switch swap the shown list between the full match list and its weekend
     * subset, without querying the calendar again.
     */
    private void initListener() {
        switchWeekend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps only beans whose weekDay is exactly 周六 or 周日; updateList adds the 周 prefix
                // so these equality checks can match.
                if (isChecked) {
                    List<TiaoJiRiYiJiListBean> beans = new ArrayList<>();
                    for (int i = 0; i < tiaoJiRiYiJiListBeans.size(); i++) {
                        if (tiaoJiRiYiJiListBeans.get(i).getWeekDay().equals("周六") || tiaoJiRiYiJiListBeans.get(i).getWeekDay().equals("周日")) {
                            beans.add(tiaoJiRiYiJiListBeans.get(i));
                        }
                    }
                    // With weekend matches, the adapter and count title show the subset, for
                    // example 3 of 8 days.
                    if (beans.size() > 0) {
                        yiJiListAdapter.refreshData(beans);
                        if (isYi) {
                            tvTitle.setText("宜" + content + "的日子共有" + beans.size() + "天");
                        } else {
                            tvTitle.setText("忌" + content + "的日子共有" + beans.size() + "天");
                        }
                    } else {
                        // With no weekend match, the empty layout replaces the list, and the title
                        // keeps the full-range count.
                        nestedScrollView.setVisibility(View.GONE);
                        llgNodate.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Turning the switch off brings back the full list and its count, but only
                    // when there is one; an empty range leaves the no-date layout showing.
                    if (tiaoJiRiYiJiListBeans.size() > 0) {
                        nestedScrollView.setVisibility(View.VISIBLE);
                        llgNodate.setVisibility(View.GONE);
                        yiJiListAdapter.refreshData(tiaoJiRiYiJiListBeans);
                        if (isYi) {
                            tvTitle.setText("宜" + content + "的日子共有" + tiaoJiRiYiJiListBeans.size() + "天");
                        } else {
                            tvTitle.setText("忌" + content + "的日子共有" + tiaoJiRiYiJiListBeans.size() + "天");
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the default range from today to one month later; each update call rebuilds the list, so
     * the second call produces the list for the final range.
     */
    private void initDate() {
        Calendar c = Calendar.getInstance();


        String syear = String.valueOf(c.get(Calendar.YEAR));//获取当前年份
        String smonth = String.valueOf(c.get(Calendar.MONTH) + 1); //获取当前月份
        String day = String.valueOf(c.get(Calendar.DATE));//获取日期
        // One month on. add() wraps December to January of the next year (2024-12-15 gives an end
        // of 2025.01.15) and keeps the day inside a shorter month: 2025.01.31 ends on 2025.02.28.
        Calendar end = (Calendar) c.clone();
        end.add(Calendar.MONTH, 1);

        // Raw month and day may be one digit, such as "3"; update pads them.
        update(1, syear, smonth, day);
        update(2, end.get(Calendar.YEAR) + "", (end.get(Calendar.MONTH) + 1) + "", end.get(Calendar.DATE) + "");
    }


    /**
     * Fills the header with 宜 or 忌 plus the activity, and the body with the activity's description
     * from the bundled JSON file.
     */
    private void initYiJi() {
        if (isYi) {
            yiJiDetailTitle.setText("宜" + content);
        } else {
            yiJiDetailTitle.setText("忌" + content);
        }
        // Malformed JSON only prints the stack trace and leaves tvContent with its layout text.
        try {
            String jsonString = LocalJsonResolutionUtils.getJson(App.getApp().getApplicationContext(), "xdw.json");
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString gives a default value rather than throwing when the activity has no entry
            // in the file.
            String yiji = jsonObject.optString(content);
            tvContent.setText(content + ":" + yiji);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the list when there are matches, building a new adapter each time; otherwise hides the
     * scroll view and shows the no-date layout.
     */
    private void initList(List<TiaoJiRiYiJiListBean> dateBeans) {
        if (dateBeans.size() > 0) {
            nestedScrollView.setVisibility(View.VISIBLE);
            llgNodate.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // The adapter gets the same list object as the field, so later refreshData calls
            // supply the data the switch chose.
            yiJiListAdapter = new YiJiListAdapter(YiJiDetailActivity.this, dateBeans);
            recyclerViewYiJiList.setLayoutManager(layoutManager);
            recyclerViewYiJiList.setAdapter(yiJiListAdapter);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            llgNodate.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The back button simply closes the screen.
     */
    @OnClick(R.id.yi_ji_detail_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens a full-screen picker for the start (tag 1) or end (tag 2), starting at StartDate in
     * "yyyy.MM.dd" form; OK writes the picked date through update.
     */
    private void dateViewDialog(final int tag, String StartDate) {
        if (dateDialog == null) {
            dateDialog = new AlertDialog.Builder(this).create();
        }
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        dateDialog.show();
        Window window = dateDialog.getWindow();
        window.setContentView(R.layout.dialog_glc);
        dateDialog.setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparency);
        // Clearing these flags lets the dialog window take focus and input, and lets it draw under
        // a normal, not translucent, status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // The second call ORs in the light status bar flag, so the fullscreen layout flag set just
        // before is kept.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //在底部添加一个flag，表示一定要去设置这个flag ，而不是进行判断
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        GregorianLunarCalendarView glc = window.findViewById(R.id.calendar_view);

        // If parsing fails, date stays null and only the stack trace is printed before setTime
        // uses it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = formatter.parse(StartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Takes the picker's own Calendar instance and sets it to the start date, so the picker
        // opens on the date already shown.
        calendarSelect = glc.getCalendarData().getCalendar();
        calendarSelect.setTime(date);//初始化日历显示时间
        glc.init(calendarSelect);
        // Keeps calendarSelect pointed at the picker's latest date for the OK handler.
        glc.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData calendarData) {
                calendarSelect = calendarData.getCalendar();
                String str = calendarSelect.get(Calendar.YEAR) + "."
                        + (calendarSelect.get(Calendar.MONTH)) + "."
                        + calendarSelect.get(Calendar.DAY_OF_MONTH);
                // 农历年、月、日字段
                int[] lunar = {
                        calendarSelect.get(ChineseCalendar.CHINESE_YEAR),
                        calendarSelect.get(ChineseCalendar.CHINESE_MONTH),
                        calendarSelect.get(ChineseCalendar.CHINESE_DATE)};
            }
        });
        TextView tv_gongli = window.findViewById(R.id.tv_gongli);
        TextView tv_nongli = window.findViewById(R.id.tv_nongli);
        TextView tv_cancle = window.findViewById(R.id.tv_select_cancle);
        TextView tv_ok = window.findViewById(R.id.tv_select_ok);


        // Gregorian mode: the solar tab gets white text on the filled left background, the lunar
        // tab red text on white.
        tv_gongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gongli.setTextColor(Color.parseColor("#ffffff"));
                tv_nongli.setTextColor(Color.parseColor("#D34145"));

                tv_gongli.setBackgroundResource(R.drawable.bg_e74546_25_left);
                tv_nongli.setBackgroundResource(R.drawable.bg_ffffff_25_right);
                glc.toGregorianMode();
            }
        });
        // Lunar mode swaps the two tabs' colours and backgrounds and switches the picker to lunar
        // display.
        tv_nongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gongli.setTextColor(Color.parseColor("#D34145"));
                tv_nongli.setTextColor(Color.parseColor("#ffffff"));

                tv_gongli.setBackgroundResource(R.drawable.bg_ffffff_25_left);
                tv_nongli.setBackgroundResource(R.drawable.bg_e74546_25_right);
                glc.toLunarMode();
            }
        });
        // Cancel only closes the dialog, so the range and the list stay as they were.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        // Applies the picked date to the chosen end, moving the other end when the range would
        // otherwise be reversed.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking fires the switch listener, which restores the full list, so the
                // switch and the rebuilt unfiltered list agree.
                if (switchWeekend.isChecked()) {
                    switchWeekend.setChecked(false);
                }
                // Parsing is lenient about digit count, so an unpadded string such as "2024.3.5"
                // built below still parses to 5 March 2024.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
                if (tag == 1) {
                    try {
                        Date dt1 = formatter.parse(calendarSelect.get(Calendar.YEAR) + "." + (calendarSelect.get(Calendar.MONTH) + 1) + "." + calendarSelect.get(Calendar.DAY_OF_MONTH));
                        Date dt2 = formatter.parse(tvEndTime.getText().subSequence(0, 10).toString());
                        // A new start date later than the current end pushes the end one month
                        // past the new start. For example, picking 2024.12.20 while the end is
                        // 2024.12.10 sets the end to 2025.01.20, and 2024.05.31 gives 2024.06.30.
                        if (dt1.getTime() > dt2.getTime()) {
                            Calendar end = (Calendar) calendarSelect.clone();
                            end.add(Calendar.MONTH, 1);
                            update(1, calendarSelect.get(Calendar.YEAR) + "", (calendarSelect.get(Calendar.MONTH) + 1) + "", calendarSelect.get(Calendar.DAY_OF_MONTH) + "");
                            update(2, end.get(Calendar.YEAR) + "", (end.get(Calendar.MONTH) + 1) + "", end.get(Calendar.DAY_OF_MONTH) + "");
                        } else {

                            update(1, calendarSelect.get(Calendar.YEAR) + "", (calendarSelect.get(Calendar.MONTH) + 1) + "", calendarSelect.get(Calendar.DAY_OF_MONTH) + "");
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        Date dt1 = formatter.parse(tvStartTime.getText().subSequence(0, 10).toString());
                        Date dt2 = formatter.parse(calendarSelect.get(Calendar.YEAR) + "." + (calendarSelect.get(Calendar.MONTH) + 1) + "." + calendarSelect.get(Calendar.DAY_OF_MONTH));
                        // A new end date earlier than the start pulls the start back one month to
                        // the same day, or to that month's last day when it is shorter (2024.03.31
                        // gives 2024.02.29). January wraps to December of the prior year: an end
                        // of 2024.01.05 gives a start of 2023.12.05.
                        if (dt1.getTime() > dt2.getTime()) {
                            Calendar start = (Calendar) calendarSelect.clone();
                            start.add(Calendar.MONTH, -1);
                            update(1, start.get(Calendar.YEAR) + "", (start.get(Calendar.MONTH) + 1) + "", start.get(Calendar.DAY_OF_MONTH) + "");
                            update(2, calendarSelect.get(Calendar.YEAR) + "", (calendarSelect.get(Calendar.MONTH) + 1) + "", calendarSelect.get(Calendar.DAY_OF_MONTH) + "");
                        } else {

                            update(2, calendarSelect.get(Calendar.YEAR) + "", (calendarSelect.get(Calendar.MONTH) + 1) + "", calendarSelect.get(Calendar.DAY_OF_MONTH) + "");
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                dateDialog.dismiss();
            }
        });

    }


    /**
     * Pads month and day, for example ("2024","3","5") to "2024.03.05", so the first ten
     * characters of each date view are exactly the date that updateList and the picker read back.
     */
    private void update(int tag, String year, String month, String day) {

        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        // The converter is created on the first call (the initial start date) and only re-dated
        // after that.
        if (lunarCalender == null) {
            lunarCalender = new LunarCalender(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        } else {
            lunarCalender.setDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        }
        // Writes the date plus its lunar text, such as "2024.03.05 " followed by getNongLiData's
        // text, into the start or end view.
        if (tag == 1) {
            tvStartTime.setText(year + "." + month + "." + day + " " + lunarCalender.getNongLiData());
        } else {
            tvEndTime.setText(year + "." + month + "." + day + " " + lunarCalender.getNongLiData());
        }
        // Rebuilds the list from whatever both views hold now, so when both ends change, the
        // second update call gives the final result.
        updateList(tvStartTime.getText().subSequence(0, 10).toString(), tvEndTime.getText().subSequence(0, 10).toString());
    }


    /**
     * Walks every day between the two "yyyy.MM.dd" dates, keeps those whose 宜 or 忌 list contains
     * content, then shows them and sets the count title.
     */
    private void updateList(String startDate, String endDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date dt1 = null;
        try {
            dt1 = formatter.parse(startDate);

            Date dt2 = formatter.parse(endDate);

            List<Date> datesBetweenTwoDate = new ArrayList<>();
            // The days between the two ends come from the range helper; an empty result gives an
            // empty list and the no-date layout.
            datesBetweenTwoDate = CalculationBetweenDay.getMonthBetweenDate(dt1, dt2);
            // A new list each time, so the weekend switch filters results for the current range
            // only.
            tiaoJiRiYiJiListBeans = new ArrayList<>();
            for (int i = 0; i < datesBetweenTwoDate.size(); i++) {
                // The fixed substrings below read year, month and day from characters 0–3, 5–6 and
                // 8–9 of this formatted date.
                String ser = CalculationBetweenDay.getUserDate(datesBetweenTwoDate.get(i));
                String year = ser.substring(0, 4);
                String month = ser.substring(5, 7);
                String day = ser.substring(8, 10);
                // Moves the shared converter to this day, so every getter below reports on this
                // day.
                lunarCalender.setDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                if (isYi) {
                    if (lunarCalender.getYi().contains(content)) {
                        TiaoJiRiYiJiListBean bean = new TiaoJiRiYiJiListBean();
                        bean.setStr("宜" + content);
                        bean.setYear(ser.substring(0, 4));
                        bean.setMonth(ser.substring(5, 7));
                        bean.setDay(ser.substring(8, 10));

                        // Takes the weekday text from index 5 on and adds 周 when it lacks it,
                        // giving values like 周六 that the weekend filter compares by equality.
                        if (lunarCalender.getWeekInFor(ser).substring(5).contains("周")) {
                            bean.setWeekDay(lunarCalender.getWeekInFor(ser).substring(5));
                        } else {
                            bean.setWeekDay("周" + lunarCalender.getWeekInFor(ser).substring(5));

                        }
                        // This bean captures the lunar date, the day offset from getDaySub, the
                        // zodiac and the almanac fields for the adapter to show.
                        bean.setLunarDay(lunarCalender.getNongLiData());
                        bean.setWhereDay(CalculationBetweenDay.getDaySub(ser));

                        bean.setNongLiYear(lunarCalender.getNongLiYear());
                        bean.setNongLiMonth(lunarCalender.getNongLiMonth(ser));
                        bean.setNongLiDay(lunarCalender.getRitg());

                        bean.setShengXiao(lunarCalender.getShengXiao());
                        bean.setZhiShen(lunarCalender.getZhiShen());

                        bean.setXingXiu(lunarCalender.getXingSiu(ser));
                        bean.setShiErShen(lunarCalender.getShiErShen(ser));
                        tiaoJiRiYiJiListBeans.add(bean);
                    }


                } else {
                    // The 忌 branch builds the same bean as the 宜 branch; only the list checked and
                    // the 忌 prefix differ.
                    if (lunarCalender.getJi().contains(content)) {
                        TiaoJiRiYiJiListBean bean = new TiaoJiRiYiJiListBean();
                        bean.setStr("忌" + content);
                        bean.setYear(ser.substring(0, 4));
                        bean.setMonth(ser.substring(5, 7));
                        bean.setDay(ser.substring(8, 10));

                        if (lunarCalender.getWeekInFor(ser).substring(5).contains("周")) {
                            bean.setWeekDay(lunarCalender.getWeekInFor(ser).substring(5));
                        } else {
                            bean.setWeekDay("周" + lunarCalender.getWeekInFor(ser).substring(5));
                        }
                        bean.setLunarDay(lunarCalender.getNongLiData());
                        bean.setWhereDay(CalculationBetweenDay.getDaySub(ser));

                        bean.setNongLiYear(lunarCalender.getNongLiYear());
                        bean.setNongLiMonth(lunarCalender.getNongLiMonth(ser));
                        bean.setNongLiDay(lunarCalender.getRitg());

                        bean.setShengXiao(lunarCalender.getShengXiao());
                        bean.setZhiShen(lunarCalender.getZhiShen());

                        bean.setXingXiu(lunarCalender.getXingSiu(ser));
                        bean.setShiErShen(lunarCalender.getShiErShen(ser));
                        tiaoJiRiYiJiListBeans.add(bean);
                    }
                }
            }

            // After the loop, the adapter and the title both show the full match list, for example
            // "宜X的日子共有8天" for 8 matches.
            initList(tiaoJiRiYiJiListBeans);
            if (isYi) {
                tvTitle.setText("宜" + content + "的日子共有" + tiaoJiRiYiJiListBeans.size() + "天");
            } else {
                tvTitle.setText("忌" + content + "的日子共有" + tiaoJiRiYiJiListBeans.size() + "天");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the picker for whichever end was tapped, starting at the ten-character date it shows
     * now.
     */
    @OnClick({R.id.lly_end_time, R.id.lly_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_end_time:
                dateViewDialog(2, tvEndTime.getText().subSequence(0, 10).toString());
                break;
            case R.id.lly_start_time:
                dateViewDialog(1, tvStartTime.getText().subSequence(0, 10).toString());
                break;
        }
    }
}
