/*
 * Signs a user in with a phone number and an SMS code. Requesting a code starts the shared
 * CountDownManager on success, disables the code button and starts the countDown runnable, which
 * polls the manager once a second. Logging in sends the phone and code; on success it stores the
 * returned token in SPUtils and in mApp, then closes. Both requests run on the io scheduler and
 * deliver on the main thread, so the callbacks can touch views.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.BaseSocketBean;
import com.example.yinleme.wannianli.bean.LoginBean;
import com.example.yinleme.wannianli.manager.CountDownManager;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity<BasePresent> {

    /**
     * Filled by RegisterActivity_ViewBinding through ButterKnife.bind in onCreate, and null before
     * that.
     */
    View layoutStatusHeight;
    Button btBack;
    RelativeLayout relyClose;
    EditText edtRegisterAccount;
    EditText edtRegisterCode;
    Button btRegisterCode;
    EditText edtRegisterPassword;
    Button btRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    /**
     * Shows the seconds left on the code button each second, and gives the button back at zero.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // The runnable never counts down itself; it only reads the manager's remaining time.
            // If it reads 3, it shows "3s" and reposts. When a pass reads 0, it restores the label
            // and re-enables the button, which ends the chain of posts.
            int time = CountDownManager.getInstance().getTime();
            if (time > 0) {
                btRegisterCode.setText(time + "s");
                // Posting on the button queues each tick on the main thread, one second apart.
                btRegisterCode.postDelayed(this, 1000);
            } else {
                btRegisterCode.setText("获取验证码");
                btRegisterCode.setEnabled(true);
            }
        }
    };

    /**
     * The binding sends bt_back, bt_register_code and bt_register here: back, ask the backend for
     * an SMS code (then count down), or log in with phone and code and keep the token.
     */
    public void onViewClicked(View view) {
        // Read before the switch, so both requests use the number as it is at click time.
        String mobile = edtRegisterAccount.getText().toString();
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_register_code:
                // The reply's message is shown as a toast on every response. Only code 1 starts
                // the countdown, so otherwise the button stays enabled for another try.
                ApiManage.getApi().getCode(mobile, "mobilelogin")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseSocketBean>() {
                            @Override
                            public void accept(BaseSocketBean bean) throws Exception {
                                MyToastUtils.showToast(bean.getMsg());
                                if (bean.getCode() == 1) {
                                    CountDownManager.getInstance().startCountDown();
                                    btRegisterCode.setEnabled(false);
                                    // Called directly rather than posted, so the first remaining
                                    // time appears at once.
                                    countDown.run();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MyToastUtils.showToast("服务异常!");
                            }
                        });
                break;
            case R.id.bt_register:
                // Sends the number with the typed code. On code 1, the same token is written under
                // key "token" in SPUtils and set on mApp before finish.
                ApiManage.getApi().getLoginInfor(mobile, edtRegisterCode.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<LoginBean>() {
                            @Override
                            public void accept(LoginBean bean) throws Exception {
                                MyToastUtils.showToast(bean.getMsg());
                                if (bean.getCode() == 1) {
                                    SPUtils.getInstance().put("token", bean.getData().getToken());
                                    mApp.setToken(bean.getData().getToken());
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MyToastUtils.showToast("服务异常!");
                            }
                        });
                break;
        }
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }
}
