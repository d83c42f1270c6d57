/*
 * Shows a pager of SCXianDaiWenFragment pages above a horizontal strip of the same entries, both
 * built from the "list" extra of the starting Intent. Page i and strip item i always refer to the
 * same entry. Tapping a strip item moves the pager to that index. Scrolling the pager feeds the
 * page index back to the strip adapter so its highlight follows. The screen opens at the
 * "position" extra, and the close icon, routed through the view binding to onViewClicked, finishes
 * the activity.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.fragment.SCXianDaiWenFragment;
import com.example.yinleme.wannianli.adapter.kt.ShichengXianDaiwenAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;

import java.util.ArrayList;
import java.util.List;

public class ShiChenXianDaiWenActivity extends BaseActivity<BasePresent> {

    ViewPager scxdwViewpager;
    View layoutStatusHeight;
    ImageView close;
    RecyclerView scxdwNongliRv;
    private List<Fragment> fragementList = new ArrayList<>();
    private ArrayList<String> infolist = new ArrayList<>();
    private ShichengXianDaiwenAdapter shichengXianDaiwenAdapter;
    private int onClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antivity_shi_chen_xian_dai_wen);
        // Binding has to happen before initRecy, which uses the pager and RecyclerView fields
        // straight away.
        ButterKnife.bind(this);
        initRecy();
    }

    private void initRecy() {
        Intent intent = super.getIntent();
        // The extra replaces the empty initial list. The "list" extra is required: if it is absent
        // this returns null and the size() call below throws.
        infolist = intent.getStringArrayListExtra("list");
        String shiChen = intent.getStringExtra("time");
        String nongliri = intent.getStringExtra("nongliri");
        int position = intent.getIntExtra("position", 0);

        for (int i = 0; i < infolist.size(); i++) {

            // Every page receives the same nongliri value together with its own entry.
            fragementList.add(SCXianDaiWenFragment.newInstance(infolist.get(i), nongliri));

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // The strip adapter receives the same list instance as the pager, plus the "time" extra.
        shichengXianDaiwenAdapter = new ShichengXianDaiwenAdapter(this, infolist, shiChen);
        scxdwNongliRv.setLayoutManager(linearLayoutManager);
        scxdwNongliRv.setAdapter(shichengXianDaiwenAdapter);

        shichengXianDaiwenAdapter.setOnItemListener(new ShichengXianDaiwenAdapter.OnItemListener() {
            @Override
            public void OnItemListener(int position, String s) {
                scxdwViewpager.setCurrentItem(position);
                onClick = 1;
            }
        });
        scxdwViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // i is the index of the leftmost visible page, so while dragging from page 2
                // toward page 3 the highlight stays on 2 until page 3 settles. Each scroll frame
                // rebinds the whole strip.
                shichengXianDaiwenAdapter.setmPosition(i);
                shichengXianDaiwenAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        FragmentPagerAdapter xianda = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragementList.get(i);
            }

            @Override
            public int getCount() {
                return fragementList.size();
            }
        };
        scxdwViewpager.setAdapter(xianda);

        // Both the highlight and the page are set last, once the pager adapter exists. ViewPager
        // clamps a position outside 0..size-1.
        shichengXianDaiwenAdapter.setmPosition(position);
        scxdwViewpager.setCurrentItem(position);
    }


    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }


    /**
     * Called by the view binding when the close icon is tapped; any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close) {
            finish();
        }
    }
}
