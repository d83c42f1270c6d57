/*
 * Drives login and registration against the server. A fresh LoginActivity's agreement links open
 * LookTextActivity with their titles, and unchecking the agree box toasts 请同意. Login then leads to
 * RegisterActivity, where an SMS code logs in and stores the server's token in SPUtils; the next
 * start of MainActivity reads that token back into App. RxJava's computation scheduler is swapped
 * for a TestScheduler so the SMS countdown and CountDownManager2 move only when the test advances
 * the clock. The second test checks that the server's refusal messages for a bad phone and a wrong
 * code reach the user as toasts.
 */
package com.example.yinleme.wannianli.misc;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.LoginActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MemberCenterActivity;
import com.example.yinleme.wannianli.activity.ui.activity.RegisterActivity;
import com.example.yinleme.wannianli.activity.ui.activity.kt.LookTextActivity;
import com.example.yinleme.wannianli.manager.CountDownManager2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends MiscTest {

    /**
     * The login button on a fresh LoginActivity leads to RegisterActivity, as the first test also
     * shows.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.bt_login);
        return startNext(login, RegisterActivity.class);
    }

    @Test
    public void loginLeadsToRegisterWhoseSmsCodeLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView agree = login.findViewById(R.id.tv_agree);
        assertEquals("我已阅读并同意《用户协议》和《隐私政策》", agree.getText().toString());
        // The spans come in text order, [0] for 用户协议 and [1] for 隐私政策; clicking them in reverse
        // shows that each opens its own title.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        links[1].onClick(agree);
        assertEquals("隐私政策", startNext(login, LookTextActivity.class).getIntent().getStringExtra("title"));
        links[0].onClick(agree);
        assertEquals("用户协议", startNext(login, LookTextActivity.class).getIntent().getStringExtra("title"));
        click(login, R.id.ckb_agree); // checked
        click(login, R.id.ckb_agree); // unchecked again
        // The toast comes from unchecking the box, the second click.
        assertEquals("请同意", lastToast());

        click(login, R.id.bt_login);
        RegisterActivity register = startNext(login, RegisterActivity.class);
        String mobile = "13912345678";
        ((EditText) register.findViewById(R.id.edt_register_account)).setText(mobile);
        // the countdown's seconds come from a clock the test turns
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now returns this clock, so timed ticks fire
        // only on advanceTimeBy; the finally block restores the default so later tests get real
        // time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            click(register, R.id.bt_register_code);
            waitFor("the SMS code", () -> "发送成功".equals(lastToast()));
            assertNotNull(server.smsCode(mobile));
            Button codeButton = register.findViewById(R.id.bt_register_code);
            // Before the clock moves, the button shows the full 60 seconds and refuses further
            // taps.
            assertEquals("60s", codeButton.getText().toString());
            assertFalse(codeButton.isEnabled());
            // back to Register and a new code: the countdown starts again, one second a second
            RegisterActivity again = start(RegisterActivity.class, new Intent(login, RegisterActivity.class));
            ((EditText) again.findViewById(R.id.edt_register_account)).setText(mobile);
            // 发送成功 is already the last toast, so the new one is detected by the toast count
            // rising.
            int toasts = ShadowToast.shownToastCount();
            click(again, R.id.bt_register_code);
            waitFor("the second SMS code", () -> ShadowToast.shownToastCount() > toasts);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle(1000);
            // One advanced second must give 59s and not 58s, so starting a countdown again must
            // not leave an earlier one ticking as well.
            assertEquals("59s", text(again, R.id.bt_register_code));
            // the count-up timer alike: started twice it counts one a second, and stopped it stays at 0
            CountDownManager2 timer = CountDownManager2.getInstance();
            timer.startCountDown();
            // The second start must not add a second ticker: after one second the time is 1, not
            // 2.
            timer.startCountDown();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            assertEquals(1, timer.getTime());
            // Stopping resets the time to 0, and further clock time leaves it there.
            timer.stopCountDown();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            assertEquals(0, timer.getTime());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }

        ((EditText) register.findViewById(R.id.edt_register_code)).setText(server.smsCode(mobile));
        click(register, R.id.bt_register);
        waitFor("the login", () -> "登录成功".equals(lastToast()));
        // The token the server issued for this number is what got stored.
        assertEquals(server.token(mobile), SPUtils.getInstance().getString("token"));
        assertTrue(register.isFinishing());
        // The next start takes the kept token.
        App.getApp().setToken("");
        startMain(1);
        assertEquals(server.token(mobile), App.getApp().getToken());

        // LoginActivity is still open behind Register; its back button finishes it.
        click(login, R.id.bt_back);
        assertTrue(login.isFinishing());
        MemberCenterActivity member = start(MemberCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
        click(member, R.id.bt_back);
        assertTrue(member.isFinishing());
    }

    @Test
    public void registerShowsTheServersRefusals() {
        RegisterActivity register = openRegister();
        EditText account = register.findViewById(R.id.edt_register_account);
        account.setText("1391234567");
        click(register, R.id.bt_register_code);
        // The same request sent straight to the server gives the refusal text, so the test does
        // not fix its wording.
        String badPhone = ask("/api/index/sendsms", "mobile=1391234567&type=mobilelogin").get("msg").getAsString();
        waitFor(badPhone, () -> badPhone.equals(lastToast()));
        // After a refusal the button is reset to its starting label and enabled again.
        assertEquals("获取验证码", text(register, R.id.bt_register_code));
        assertTrue(register.findViewById(R.id.bt_register_code).isEnabled());

        String mobile = "13712345678";
        account.setText(mobile);
        ((EditText) register.findViewById(R.id.edt_register_code)).setText("0000");
        // Any token left from another test is removed, so the empty result below can only come
        // from this failed login.
        SPUtils.getInstance().remove("token");
        click(register, R.id.bt_register);
        String wrongCode = ask("/api/user/mobilelogin", "mobile=" + mobile + "&captcha=0000").get("msg").getAsString();
        waitFor(wrongCode, () -> wrongCode.equals(lastToast()));
        assertEquals("", SPUtils.getInstance().getString("token"));
        // A wrong code keeps the user on the register screen.
        assertFalse(register.isFinishing());
        click(register, R.id.bt_back);
        assertTrue(register.isFinishing());
    }
}
