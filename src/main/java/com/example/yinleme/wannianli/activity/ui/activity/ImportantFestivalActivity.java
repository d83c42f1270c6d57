/*
 * Shows a list of festivals passed in under the intent extra "importantFestivalBeans" and opens
 * the detail screen for a tapped item. onCreate inflates the layout and lets ButterKnife fill the
 * view fields. initData then hands the list to an ImportantFestivalAdapter on the RecyclerView and
 * registers the item listener. A tap sends the tapped festival's name plus the whole list to
 * ImportantFestivalDetailActivity. The back button only finishes the activity.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.ImportantFestivalAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.ImportantFestivalBean;

import java.io.Serializable;
import java.util.List;

public class ImportantFestivalActivity extends BaseActivity {

    View layoutStatusHeight;
    Button btBack;
    RecyclerView impFesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_festival);
        // Must come after setContentView and before initData, because impFesList stays null until
        // the binding fills it.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        List<ImportantFestivalBean> importantFestivalBeans = (List<ImportantFestivalBean>) getIntent().getSerializableExtra("importantFestivalBeans");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ImportantFestivalAdapter importantFestivalAdapter = new ImportantFestivalAdapter(this, importantFestivalBeans, 2);
        impFesList.setLayoutManager(manager);
        impFesList.setAdapter(importantFestivalAdapter);
        importantFestivalAdapter.notifyDataSetChanged();
        importantFestivalAdapter.setItemListener(new ImportantFestivalAdapter.OnItemListener() {
            @Override
            public void OnItemListener(int tag, String festival) {
                Intent intent = new Intent(ImportantFestivalActivity.this,ImportantFestivalDetailActivity.class);
                intent.putExtra("festival",festival);
                // The whole list goes along under "data" because the detail screen finds the entry
                // by matching this name and steps to its neighbours within the same list.
                intent.putExtra("data", (Serializable) importantFestivalBeans);
                startActivity(intent);
            }
        });
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
