/*
 * Builds the news tab. onViewCreated sizes the status-bar spacer, then initViewPager makes one
 * NewsViewFragment per channel title. It serves these pages from a FragmentStatePagerAdapter and
 * lets the TabLayout take its tabs from the adapter's page titles.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 好看 tab: news channel tabs over one NewsViewFragment page each, built as the calendar tab's
 * news pager builds them.
 */
public class NewsFragment extends BaseFragment {

    private View layoutStatusHeight;
    private TabLayout tabLayout;
    private ViewPager viewpager;
    /**
     * Filled by initViewPager in the order of titles; the adapter reads pages from it by position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutStatusHeight = view.findViewById(R.id.layout_status_height);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewpager = view.findViewById(R.id.viewpager);

        //沉浸式状态栏
        ViewGroup.LayoutParams layoutParams = layoutStatusHeight.getLayoutParams();
        // The spacer is as tall as the status bar, so the tabs start below it.
        layoutParams.height = MyUtils.getStatusBarHeight(getContext());
        layoutStatusHeight.setLayoutParams(layoutParams);

        initViewPager();
    }

    //设置新闻的Viewpager
    private void initViewPager() {
        String[] titles = {"热点", "健康", "军事", "生活", "体育", "财经", "科技", "文化", "本地"};
        // The list is a field that outlives the view, so clearing it keeps a recreated view from
        // getting a second set of pages.
        fragmentList.clear();
        for (final String s : titles) {
            fragmentList.add(NewsViewFragment.newInstance(s));
        }
        // The child fragment manager ties the pages to this fragment instead of the activity.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Parcelable saveState() {
                // Returning null means the pager saves no page states, so nothing is restored into
                // the prebuilt fragments.
                return null;
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles and fragmentList share indices, so tab i names page i.
                return titles[position];
            }
        };

        viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page with getPageTitle as its text and keeps the
        // tab and page selection in step.
        tabLayout.setupWithViewPager(viewpager);
    }
}
