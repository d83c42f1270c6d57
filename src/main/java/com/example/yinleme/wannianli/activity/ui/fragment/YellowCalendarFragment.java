/*
 * Inflates its layout on the first call to onCreateView and returns that same instance on every
 * later call. The remaining lifecycle overrides only delegate to the superclass. The Unbinder
 * returned by bind is not kept, so the bindings stay attached to the cached view for the
 * fragment's whole life.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class YellowCalendarFragment extends BaseFragment {

    private View contentView = null;
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {
        // The inflated view is kept and reused when the fragment's view is recreated
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragemnt_yellow_calendar, container, false);
            // Binding inside the null check means the annotated fields are bound once, to the
            // cached view, and never rebound.
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstance) {
        super.onViewCreated(view, saveInstance);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
