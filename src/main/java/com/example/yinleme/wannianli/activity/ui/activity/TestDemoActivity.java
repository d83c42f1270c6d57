/*
 * Empty implementation of the bottom-navigation and MainView callbacks. It sets no layout, and its
 * presenter factory returns null.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.example.yinleme.wannianli.activity.present.MainPresent;
import com.example.yinleme.wannianli.activity.view.MainView;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.bean.BaseSocketBean;

public class TestDemoActivity extends BaseActivity<MainPresent>
        implements BottomNavigationView.OnNavigationItemSelectedListener, MainView {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected MainPresent createPresenter() {
        // Returns no presenter, so a base-class call on the presenter would receive null.
        return null;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells BottomNavigationView not to show the tapped item as selected.
        return false;
    }

    @Override
    public void checkIsVerify(BaseSocketBean baseBean) {

    }

    @Override
    public void bindDevice(BaseSocketBean baseSocketBean) {

    }

}
