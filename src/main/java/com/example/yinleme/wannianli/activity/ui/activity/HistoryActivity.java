/*
 * Lists a day's events for one month and day. onCreate sizes the status-bar spacer, reads the date
 * from the intent, sets the title and starts getHistory. getHistory shows the loading dialog and
 * fetches the events on an io thread. Back on the main thread it either puts them into a
 * HistoryAdapter or shows a service-error toast.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.HistoryAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.HistoryBean;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;

import java.util.Calendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 历史上的今天: lists the events of the day given by the int extras "month" (1-12) and "day".
 */
public class HistoryActivity extends BaseActivity<BasePresent> implements View.OnClickListener {

    private View layout_status_height;
    private Button bt_back;
    private TextView tv_title;
    private RecyclerView recyclerView_list;

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        layout_status_height = findViewById(R.id.layout_status_height);
        //沉浸式状态栏
        ViewGroup.LayoutParams layoutParams = layout_status_height.getLayoutParams();
        // The spacer takes the status bar's height, so the title bar starts just below the status
        // bar.
        layoutParams.height = MyUtils.getStatusBarHeight(this);
        layout_status_height.setLayoutParams(layoutParams);
        bt_back = findViewById(R.id.bt_back);
        tv_title = findViewById(R.id.tv_title);
        recyclerView_list = findViewById(R.id.recyclerView_list);
        bt_back.setOnClickListener(this);

        // Without extras the screen shows today.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; with no extras on 5 March this gives month 3
        // and day 5.
        int month = getIntent().getIntExtra("month", calendar.get(Calendar.MONTH) + 1);
        int day = getIntent().getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
        tv_title.setText(month + "月" + day + "日 历史上的今天");
        recyclerView_list.setLayoutManager(new LinearLayoutManager(this));

        getHistory(month, day);
    }

    private void getHistory(int month, int day) {
        showDialog();
        // The loading dialog shown just above is closed in accept, which runs both for replies and
        // for failed requests.
        ApiManage.getApi3().getHistory("YOUR_HISTORY_API_KEY", "1.0", month, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    // A failed request becomes an empty HistoryBean, so the subscriber still runs,
                    // closes the dialog and puts it through the same check as a real reply.
                    return new HistoryBean();
                })
                .subscribe(new Consumer<HistoryBean>() {
                    @Override
                    public void accept(HistoryBean body) throws Exception {
                        dismissDialog();
                        // A non-zero error code and a missing result list both count as failure
                        // and end in the toast.
                        if (body.getError_code() == 0 && body.getResult() != null) {
                            // A new adapter is set for each reply; this screen requests only once,
                            // from onCreate.
                            recyclerView_list.setAdapter(new HistoryAdapter(HistoryActivity.this, body.getResult()));
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only bt_back is given this listener, so no other id arrives here.
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
