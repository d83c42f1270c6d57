package com.example.yinleme.wannianli.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.yinleme.wannianli.App;

/**
 * Base of every screen. It keeps the App in mApp and the presenter from createPresenter (which
 * may be null), and shows one loading dialog at a time. Subclasses set their own content view and
 * call ButterKnife.bind themselves; the base binds nothing, and registers nothing with EventBus.
 */
public abstract class BaseActivity<P extends BasePresent> extends AppCompatActivity {

    protected App mApp;
    protected P mPresenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = App.getApp();
        mPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    /**
     * 显示加载框
     */
    public void showDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框; does nothing when none is showing.
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
