/*
 * Builds a ten-page tabbed screen with one page per label in tabTxt. Each page lists entries taken
 * from the ModernBean1 passed in the "modernBean" extra, each paired with descriptive text looked
 * up in the xdw.json data. onCreate binds the views, logs an analytics event and calls initData,
 * which passes the "dataItem" extra to initTab. initTab first calls getTodayData once per label,
 * and each call appends a tab and a XianDaiWenFragment to xdwFragment. The pager adapter is
 * attached only after that loop, because its getCount and getItem read xdwFragment, and the
 * opening page is then set to dataItem.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.fragment.XianDaiWenFragment;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.ModernBean1;
import com.example.yinleme.wannianli.utils.DataUtils;
import com.example.yinleme.wannianli.utils.LocalJsonResolutionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 现代文
 * */
public class XianDaiWenActivity extends BaseActivity<BasePresent> {
    /**
     * Filled by XianDaiWenActivity_ViewBinding during ButterKnife.bind; these fields are null
     * before binding and again after unbind.
     */
    View layoutStatusHeight;
    ImageView imgModernClose;
    TabLayout tabLayoutXdwTitle;
    ViewPager xdwViewpager;
    TextView text1;
    TextView indicator;
    LinearLayout lly;

    /**
     * The order here fixes the order of tabs, fragments and page titles. Each label is also the
     * value getTodayData compares against to choose which ModernBean1 field to list.
     */
    private String[] tabTxt = new String[]{"宜忌", "冲煞", "值神", "五行", "吉神", "凶神", "胎神", "彭祖", "建除", "星宿"};
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Holds one fragment per successfully built label, in tabTxt order; the pager adapter reads
     * this list directly, so it must be complete before setAdapter.
     */
    private List<Fragment> xdwFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antivity_xian_dai_wen);
        ButterKnife.bind(this);
        // Reports a named analytics event through Umeng's MobclickAgent each time the screen is
        // created.
        MobclickAgent.onEvent(this,"enter_yellow_calendar_modern");
        initData();
    }

    private void initData() {
        // Index of the page to open first; without the extra it is 0, which is the first label.
        int dataItem = getIntent().getIntExtra("dataItem", 0);
        initTab(dataItem);
    }

    private void initTab(int type) {
        // Calls getTodayData for the labels in array order, so xdwFragment ends up indexed the
        // same way as tabTxt.
        for (int i = 0; i < tabTxt.length; i++) {
            getTodayData(tabTxt[i]);
        }
        tabLayoutXdwTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        xdwViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Serves pages straight from xdwFragment and titles from tabTxt by the same index.
        // saveState returning null means the adapter hands no saved fragment state to the pager.
        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return xdwFragment.get(position);
            }

            @Override
            public int getCount() {
                return xdwFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTxt[position];
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        };
        xdwViewpager.setAdapter(fragmentStatePagerAdapter);
        // With the limit equal to the label count, all ten pages stay attached once created
        // instead of being destroyed when scrolled away.
        xdwViewpager.setOffscreenPageLimit(tabTxt.length);
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, so the visible
        // tabs follow getPageTitle rather than the tabs added in getTodayData.
        tabLayoutXdwTitle.setupWithViewPager(xdwViewpager);
        // This call comes after the adapter is attached. ViewPager clamps an index past the last
        // page to the last page, so a dataItem of 12 opens the tenth tab.
        xdwViewpager.setCurrentItem(type);
    }

    /**
     * Builds the entries for one label. It reads the xdw.json text, parses it into a JSONObject
     * keyed by entry word, splits every ModernBean1 field on single spaces, and then fills a list
     * only from the field matching tab. Every call reparses the JSON and rereads the extra. The
     * modernBean extra and each of its getters must be non-null, because only JSONException is
     * caught here.
     */
    private void getTodayData(String tab) {
        String json = LocalJsonResolutionUtils.getJson(App.getApp().getApplicationContext(), "xdw.json");

        try {
            JSONObject object = new JSONObject(json);
            ModernBean1.ModernContentBean modernContentBean;
            ModernBean1 modernBean1 = (ModernBean1) getIntent().getSerializableExtra("modernBean");
            // Splitting on a single space turns a value such as "a b c" into three words; each
            // word becomes one entry title and one JSON lookup key.
            String[] yiData = modernBean1.getYi().split(" ");
            String[] jiData = modernBean1.getJi().split(" ");
            String[] chongSha = modernBean1.getChongSha().split(" ");
            String[] zhiShen = modernBean1.getZhiShen().split(" ");
            String[] wuXing = modernBean1.getWuXing().split(" ");
            String[] jiShen = modernBean1.getJiShen().split(" ");
            String[] xiongShen = modernBean1.getXiongShen().split(" ");
            String[] taiShen = modernBean1.getTaiShen().split(" ");
            String[] pengZu = modernBean1.getPengZu().split(" ");
            String[] jianChu = modernBean1.getJianChu().split(" ");
            String[] xingXiu = modernBean1.getXingXiu().split(" ");
            modernContentBean = new ModernBean1.ModernContentBean();
            List<ModernBean1.ModernContentBean> modernContentBeans = new ArrayList<>();
            // For 宜忌, a yi of "x y" and a ji of "z" give three entries in that order: two marked
            // 宜, then one marked 忌. Each entry carries the JSON text stored under its own word.
            if (tab.equals("宜忌")) {
                for (int i = 0; i < yiData.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    modernContentBean1.setYiJi("宜");
                    String s = yiData[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
                for (int i = 0; i < jiData.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    modernContentBean1.setYiJi("忌");
                    String s = jiData[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("冲煞")) {
                // 冲煞 yields a single entry built from the first two words. chongSha therefore
                // needs at least two words and a first word of at least four characters, or the
                // index or substring throws uncaught. For "ABCD EF" the title is "ABCD(" plus
                // getNong of "A" and of "D" plus "相冲) EF", and the content is the JSON value under
                // "ABCDEF".
                modernContentBean = new ModernBean1.ModernContentBean();
                for (int i = 0; i < chongSha.length; i++) {
                    modernContentBean.setYiJi("冲煞");
                    modernContentBean.setTitle(chongSha[0] + "(" + DataUtils.getNong(chongSha[0].substring(0, 1)) + DataUtils.getNong(chongSha[0].substring(3, 4)) + "相冲) " + chongSha[1]);
                    modernContentBean.setContent(object.optString(chongSha[0] + chongSha[1]));
                }
                modernContentBeans.add(modernContentBean);
            } else if (tab.equals("值神")) {
                // The remaining labels map one word to one entry without a 宜/忌 marker; optString
                // gives a blank content rather than throwing for a word that has no JSON key.
                for (int i = 0; i < zhiShen.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = zhiShen[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("五行")) {
                for (int i = 0; i < wuXing.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = wuXing[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("吉神")) {
                for (int i = 0; i < jiShen.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = jiShen[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("凶神")) {
                for (int i = 0; i < xiongShen.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = xiongShen[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("胎神")) {
                for (int i = 0; i < taiShen.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = taiShen[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("彭祖")) {
                for (int i = 0; i < pengZu.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = pengZu[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("建除")) {
                for (int i = 0; i < jianChu.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = jianChu[i];
                    modernContentBean1.setTitle(s);
                    modernContentBean1.setContent(object.optString(s));
                    modernContentBeans.add(modernContentBean1);
                }
            } else if (tab.equals("星宿")) {
                for (int i = 0; i < xingXiu.length; i++) {
                    ModernBean1.ModernContentBean modernContentBean1 = new ModernBean1.ModernContentBean();
                    String s = xingXiu[i];
                    if(object.optString(s)!=null){
                        modernContentBean1.setTitle(s);
                        modernContentBean1.setContent(object.optString(s));
                        modernContentBeans.add(modernContentBean1);
                    }
                }
            }
            // The tab and its fragment are appended together so both lists grow in step; the
            // fragment receives the label and the finished entry list.
            tabLayoutXdwTitle.addTab(tabLayoutXdwTitle.newTab().setText(tab));
            xdwFragment.add(XianDaiWenFragment.newInstance(tab, modernContentBeans));


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }


    /**
     * Only img_modern_close closes the screen. The binding also routes layout_status_height clicks
     * here, and those match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_modern_close:
                finish();
                break;
        }
    }
}
