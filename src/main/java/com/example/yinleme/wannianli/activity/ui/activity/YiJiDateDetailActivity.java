/*
 * Shows the almanac details for one date received through the Intent extras "yiJi" and "date".
 * onCreate binds the views and then calls initData, which builds a LunarCalender for that date and
 * writes its day values into the text views. It fills a time-period panel from the first entry of
 * the shichen list and attaches a horizontal list whose taps redraw that panel for the tapped
 * entry. initData also collects the day values into a ModernBean1, and onViewClicked forwards it
 * to XianDaiWenActivity together with the index of the tapped section. lunarCalender,
 * shichengList, modernBean, timeNongli and nongliri are set during initData and read later by the
 * click handlers.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.ShichengXiongAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.ModernBean1;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.utils.DataUtils;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

/*
 * 宜忌详情界面
 * */
public class YiJiDateDetailActivity extends BaseActivity<BasePresent> {


    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.yiji_detail_title)
    TextView yijiDetailTitle;
    @BindView(R.id.yiji_detail_date)
    TextView yijiDetailDate;
    @BindView(R.id.yiji_detail_infor)
    TextView yijiDetailInfor;
    @BindView(R.id.yiji_detail_week)
    TextView yijiDetailWeek;
    @BindView(R.id.yiji_detail_nongli)
    TextView yijiDetailNongli;
    @BindView(R.id.yiji_detail_yi_text)
    TextView yijiDetailYiText;
    @BindView(R.id.lly_wuxing)
    LinearLayout llyWuxing;
    @BindView(R.id.lly_chongsha)
    LinearLayout llyChongsha;
    @BindView(R.id.lly_zhishen)
    LinearLayout llyZhishen;
    @BindView(R.id.lly_jishens)
    LinearLayout llyJishens;
    @BindView(R.id.lly_taishen)
    LinearLayout llyTaishen;
    @BindView(R.id.lly_xiongshen)
    LinearLayout llyXiongshen;
    @BindView(R.id.lly_jianchu)
    LinearLayout llyJianchu;
    @BindView(R.id.lly_xingxiu)
    LinearLayout llyXingxiu;
    @BindView(R.id.lly_pengzu)
    LinearLayout llyPengzu;
    LinearLayout llyYiJi;
    @BindView(R.id.yiji_detail_xiandaiwen)
    RelativeLayout yijiDetailXiandaiwen;
    @BindView(R.id.shichengyiji_xiandaiwen)
    RelativeLayout shichengyijiXiandaiwen;
    @BindView(R.id.yiji_detail_wuxing)
    TextView yijiDetailWuxing;
    @BindView(R.id.yiji_detail_chongsha)
    TextView yijiDetailChongsha;
    @BindView(R.id.yiji_detail_zhishen)
    TextView yijiDetailZhishen;
    @BindView(R.id.yiji_detail_jishen)
    TextView yijiDetailJishen;
    @BindView(R.id.yiji_detail_tai_shen)
    TextView yijiDetailTaishen;
    @BindView(R.id.yiji_detail_xingxiu)
    TextView yijiDetailXingxiu;
    @BindView(R.id.yiji_detail_pengzu)
    TextView yijiDetailPengzu;
    @BindView(R.id.shichenyiji_detail_yi_text)
    TextView shichenyijiDetailYiText;
    @BindView(R.id.shichenyiji_detail_ji_text)
    TextView shichenyijiDetailJiText;
    @BindView(R.id.shichengyiji)
    LinearLayout shichengyiji;
    @BindView(R.id.nongli_rv)
    RecyclerView nongliRv;
    @BindView(R.id.yijiDetail_jitexContent)
    TextView yijiDetailJiText;
    @BindView(R.id.scxdw_shichen)
    TextView scxdwShichen;
    /*喜神方位*/
    @BindView(R.id.tv_xishen)
    TextView tvXishen;

    /*福神方位*/
    @BindView(R.id.tv_fushen)
    TextView tvFushen;


    /*财神方位*/
    @BindView(R.id.tv_caishen)
    TextView tvCaishen;


    @BindView(R.id.auspiciousCloudsLeft)
    ImageView auspiciousCloudsLeft;
    @BindView(R.id.fragment_almanac_xingzuo)
    TextView fragmentAlmanacXingzuo;
    @BindView(R.id.auspiciousCloudsRight)
    ImageView auspiciousCloudsRight;
    @BindView(R.id.fragment_almanac_yi)
    LinearLayout fragmentAlmanacYi;
    @BindView(R.id.layout_status_height)
    View layoutStatusHeight;
    @BindView(R.id.yiJi_lineS)
    View yiJiLineS;
    @BindView(R.id.yijiDetail_yiContent)
    TextView yijiDetailJianchu;

    @BindView(R.id.yijiDetail_xiongContent)
    TextView yijiDetailXiongshen;

    @BindView(R.id.yjScxdw_jiContent)
    TextView yjScxdwJi;
    @BindView(R.id.yjScxdw_shichenTime)
    TextView yjScxdwTime;
    @BindView(R.id.yjScxdw_shichen)
    RelativeLayout yjScxdwShichen;

    @BindView(R.id.stv_ji_rili_query)
    ShapeTextView stvJiRiQuery;

    /**
     * Holds a leading space plus getRitg. onViewClicked trims it and passes its first two
     * characters on.
     */
    private String nongliri;
    /**
     * Set by initRecyclerView from getShiChen. It is shared with the adapter and passed to
     * ShiChenXianDaiWenActivity.
     */
    private String timeNongli;
    private LunarCalender lunarCalender;
    /**
     * Built once in initData and handed to every XianDaiWenActivity launch, whichever section is
     * tapped.
     */
    private ModernBean1 modernBean;
    /**
     * Each entry is read by character position: index 0 and 1 form the period label and index 2 is
     * its 吉 or 凶 verdict.
     */
    private List<String> shichengList;

    /**
     * setContentView must come before ButterKnife.bind so the ids exist, and bind must come before
     * initData because initData writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_ji_date_detail);
        ButterKnife.bind(this);

        initData();


    }

    /**
     * Requires a "date" extra of at least 10 characters, with digits at positions 0-3, 5-6 and
     * 8-9; the characters at 4 and 7 are skipped as separators. A missing extra throws
     * NullPointerException, a shorter string throws StringIndexOutOfBoundsException, and
     * non-digits throw NumberFormatException.
     */
    private void initData() {
        Intent intent = this.getIntent();
        String yiJi = intent.getStringExtra("yiJi");
        String date = intent.getStringExtra("date");


        // Rebuilds the date with hyphens for the LunarCalender methods that take a date string.
        // For example, "2021/03/05" becomes "2021-03-05", which gives year 2021, month 3, day 5 in
        // the next lines.
        String dateCl = date.substring(0, 4) + "-" + date.substring(5, 7) + "-" + date.substring(8, 10);
        yijiDetailTitle.setText(yiJi);
        lunarCalender = new LunarCalender(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)), Integer.parseInt(date.substring(8, 10)));
        yijiDetailDate.setText(date);
        yijiDetailNongli.setText(lunarCalender.getNongLiData());
        // Joins the first two characters of the lunar year, the second character of the zodiac
        // string, and 年. Both strings must have at least two characters.
        String nian = lunarCalender.getNongLiYear().substring(0, 2) + lunarCalender.getShengXiao().substring(1, 2) + "年";
        // The leading spaces in nongliri and month separate the three parts when they are joined
        // below.
        nongliri = " " + lunarCalender.getRitg();
        String month = " " + lunarCalender.getNongLiMonth(dateCl);
        yijiDetailInfor.setText(nian + month + nongliri);
        yijiDetailWeek.setText(" | " + lunarCalender.getWeekInFor(dateCl));
        yijiDetailYiText.setText(lunarCalender.getYi());
        yijiDetailJiText.setText(lunarCalender.getJi());
        yijiDetailWuxing.setText(lunarCalender.getWuXing());
        yijiDetailChongsha.setText(lunarCalender.getRishengxiao());
        yijiDetailZhishen.setText(lunarCalender.getZhiShen());
        yijiDetailJishen.setText(lunarCalender.getJiShen(dateCl));
        // Shows characters 0-3 on one line and 4-5 on the next, so getTaishen must return at least
        // six characters.
        yijiDetailTaishen.setText(lunarCalender.getTaishen().substring(0, 4) + "\n" + lunarCalender.getTaishen().substring(4, 6));
        yijiDetailXiongshen.setText(lunarCalender.getXiongShen(dateCl));
        yijiDetailJianchu.setText(lunarCalender.getShiErShen(dateCl));
        yijiDetailXingxiu.setText(lunarCalender.getXingSiu(dateCl));
        yijiDetailPengzu.setText(lunarCalender.getPengzu());

        /*时辰运势展示*/
        shichengList = lunarCalender.getShiChenList(dateCl);
        /*时辰 吉凶运势显示*/
        scxdwShichen.setText(shichengList.get(0).substring(0, 1) + "\n" + shichengList.get(0).substring(1, 2) + "\n时");
        // The period label built just above stacks entry characters 0 and 1 vertically, followed
        // by 时. Character 2 is the verdict shown here.
        yjScxdwJi.setText(shichengList.get(0).substring(2, 3));
        // The background changes only for 凶 or 吉. Any other character keeps whatever background
        // the view already has.
        if (shichengList.get(0).substring(2, 3).equals("凶")) {
            yjScxdwJi.setBackgroundResource(R.drawable.bg_d26261_fillet_25);
        } else if (shichengList.get(0).substring(2, 3).equals("吉")) {
            yjScxdwJi.setBackgroundResource(R.drawable.bg_4ea84e_fillet_25);
        }

        /*时辰 吉凶时辰段显示*/
        yjScxdwTime.setText(DataUtils.getTime(shichengList.get(0).substring(1, 2)));
        // The period's yi and ji texts are looked up by character 1 of the entry followed by 时.
        shichenyijiDetailYiText.setText(lunarCalender.getShiChenYi(shichengList.get(0).substring(1, 2) + "时"));
        shichenyijiDetailJiText.setText(lunarCalender.getShiChenJi(shichengList.get(0).substring(1, 2) + "时"));

        // Repeats the same LunarCalender queries as the views above, so the next screen receives
        // the values this screen shows.
        modernBean = new ModernBean1();
        modernBean.setYi(lunarCalender.getYi());
        modernBean.setJi(lunarCalender.getJi());
        modernBean.setChongSha(lunarCalender.getRishengxiao());
        modernBean.setZhiShen(lunarCalender.getZhiShen());
        modernBean.setWuXing(lunarCalender.getWuXing());
        modernBean.setJiShen(lunarCalender.getJiShen(dateCl));
        modernBean.setXiongShen(lunarCalender.getXiongShen(dateCl));
        modernBean.setTaiShen(lunarCalender.getTaishen());
        modernBean.setPengZu(lunarCalender.getPengzu());
        modernBean.setJianChu(lunarCalender.getShiErShen(dateCl));
        modernBean.setXingXiu(lunarCalender.getXingSiu(dateCl));
        // Must run after shichengList is set, because the adapter is built on that list.
        initRecyclerView();
        // Fills the three direction views for entry 0 so they match the period panel drawn above.
        // The returned string is not used.
        calculateFangWei(shichengList.get(0));
    }

    /**
     * Sets timeNongli before the adapter is created, because the adapter and the later click
     * handler both read it.
     */
    private void initRecyclerView() {
        timeNongli = lunarCalender.getShiChen();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ShichengXiongAdapter shichengXiongAdapter = new ShichengXiongAdapter(this, shichengList, timeNongli);
        nongliRv.setLayoutManager(manager);
        nongliRv.setAdapter(shichengXiongAdapter);
        // A tap marks the tapped position in the adapter, then redraws the period panel and the
        // directions exactly as initData did for entry 0, but using the tapped entry.
        shichengXiongAdapter.setOnItemListener(new ShichengXiongAdapter.OnItemListener() {
            @Override
            public void OnItemListener(int position, String cmd, ShichengXiongAdapter.ViewHolder view) {
                shichengXiongAdapter.setmPosition(position);
                scxdwShichen.setText(shichengList.get(position).substring(0, 1) + "\n" + shichengList.get(position).substring(1, 2) + "\n时");
                yjScxdwJi.setText(shichengList.get(position).substring(2, 3));
                if (shichengList.get(position).substring(2, 3).equals("凶")) {
                    yjScxdwJi.setBackgroundResource(R.drawable.bg_d26261_fillet_25);
                } else if (shichengList.get(position).substring(2, 3).equals("吉")) {
                    yjScxdwJi.setBackgroundResource(R.drawable.bg_4ea84e_fillet_25);
                }
                /*时辰 吉凶时辰段显示*/
                yjScxdwTime.setText(DataUtils.getTime(shichengList.get(position).substring(1, 2)));
                /*时辰吉凶展示*/
                shichenyijiDetailYiText.setText(lunarCalender.getShiChenYi(shichengList.get(position).substring(1, 2) + "时"));
                shichenyijiDetailJiText.setText(lunarCalender.getShiChenJi(shichengList.get(position).substring(1, 2) + "时"));
                calculateFangWei(shichengList.get(position));
            }
        });
    }

    /**
     * The screen uses a plain BasePresent and adds no presenter logic of its own.
     */
    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    /**
     * One handler serves all listed ids. The XianDaiWenActivity intent is built before the switch
     * on every click, but only the cases that put a dataItem start it.
     */
    @OnClick({R.id.yiji_detail_xiandaiwen, R.id.bt_back, R.id.shichengyiji, R.id.shichengyiji_xiandaiwen, R.id.lly_wuxing, R.id.lly_chongsha, R.id.lly_zhishen, R.id.lly_jishens, R.id.lly_taishen, R.id.lly_xiongshen, R.id.lly_jianchu, R.id.lly_xingxiu, R.id.lly_pengzu})
    public void onViewClicked(View view) {
        Intent intent = new Intent(YiJiDateDetailActivity.this, XianDaiWenActivity.class);
        intent.putExtra("modernBean", modernBean);
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.yiji_detail_xiandaiwen:
                // dataItem selects the section the next screen opens on: 0 for
                // yiji_detail_xiandaiwen, 1 chongsha, 2 zhishen, 3 wuxing, 4 jishen, 5 xiongshen,
                // 6 taishen, 7 pengzu, 8 jianchu and 9 xingxiu.
                intent.putExtra("dataItem", 0);
                startActivity(intent);
                break;
            case R.id.shichengyiji_xiandaiwen:
                Intent intent2 = new Intent(YiJiDateDetailActivity.this, ShiChenXianDaiWenActivity.class);
                intent2.putExtra("time", timeNongli);
                // The cast requires getShiChenList to have returned an ArrayList. Otherwise it
                // throws ClassCastException here.
                intent2.putStringArrayListExtra("list", (ArrayList<String>) shichengList);
                // Requires getRitg to return at least two characters after trimming.
                intent2.putExtra("nongliri", nongliri.trim().substring(0, 2));
                // Always opens at position 0, whatever item is selected in the list.
                intent2.putExtra("position", 0);
                startActivity(intent2);
                break;
            case R.id.lly_wuxing:
                intent.putExtra("dataItem", 3);
                startActivity(intent);
                break;
            case R.id.lly_chongsha:
                intent.putExtra("dataItem", 1);
                startActivity(intent);
                break;
            case R.id.lly_zhishen:
                intent.putExtra("dataItem", 2);
                startActivity(intent);
                break;
            case R.id.lly_jishens:
                intent.putExtra("dataItem", 4);
                startActivity(intent);
                break;
            case R.id.lly_taishen:
                intent.putExtra("dataItem", 6);
                startActivity(intent);
                break;
            case R.id.lly_xiongshen:
                intent.putExtra("dataItem", 5);
                startActivity(intent);
                break;
            case R.id.lly_jianchu:
                intent.putExtra("dataItem", 8);
                startActivity(intent);
                break;
            case R.id.lly_xingxiu:
                intent.putExtra("dataItem", 9);
                startActivity(intent);
                break;
            case R.id.lly_pengzu:
                intent.putExtra("dataItem", 7);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 计算喜神、福神、财神方位
     */
    private String calculateFangWei(String shichenDz) {
        // Character 0 of the entry selects the xi and fu directions. The first two characters give
        // a wuxing value through the static getShichenWuXing, and that value selects the cai
        // direction. The return value concatenates xi, cai and fu in that order, which differs
        // from the order the views are set.
        String tianShenTitle = shichenDz.substring(0, 1);
        String xiShen = DataUtils.getXiShen(tianShenTitle);
        String fuShen = DataUtils.getFuShen(tianShenTitle);
        String caiShen = DataUtils.getCaiShen(LunarCalender.getShichenWuXing(shichenDz.substring(0, 2)));
        tvCaishen.setText(caiShen);
        tvXishen.setText(xiShen);
        tvFushen.setText(fuShen);
        return xiShen + caiShen + fuShen;
    }
}
