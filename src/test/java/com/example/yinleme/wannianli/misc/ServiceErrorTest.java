/*
 * Points the app at an address where nothing listens, then opens screens that call the service.
 * After each call it checks that the error toast appears and that no error reached RxJava's global
 * handler. Setup and teardown swap the server property and the handler around every test.
 * awaitServiceError is called once for each request the test expects to fail.
 */
package com.example.yinleme.wannianli.misc;

import android.content.Intent;
import android.widget.EditText;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.FeedBackActivity;
import com.example.yinleme.wannianli.activity.ui.activity.HistoryActivity;
import com.example.yinleme.wannianli.activity.ui.activity.RegisterActivity;
import com.example.yinleme.wannianli.activity.ui.activity.XingZuoActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** No service answers: each screen says 服务异常! and stays usable (an unhandled RxJava error ends the app). */
public class ServiceErrorTest extends MiscTest {

    /**
     * Errors RxJava could not hand to any subscriber; each test expects the list to stay empty.
     */
    private final List<Throwable> unhandled = new ArrayList<>();
    private String running;

    @Before
    public void serverDown() {
        // The earlier value is kept so serverBack can restore it for later tests.
        running = System.getProperty("wannianli.server");
        System.setProperty("wannianli.server", "http://127.0.0.1:1");
        // Collecting the errors, rather than leaving RxJava's default handling in place, keeps an
        // escaped error from ending the run, so the assertion below can report it.
        RxJavaPlugins.setErrorHandler(unhandled::add);
    }

    @After
    public void serverBack() {
        System.setProperty("wannianli.server", running);
        // Passing null restores RxJava's default handling.
        RxJavaPlugins.setErrorHandler(null);
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent extras) {
        // The intent is aimed at the type through the application context, so callers pass only
        // the extras.
        return start(type, extras.setClass(RuntimeEnvironment.getApplication(), type));
    }

    private void awaitServiceError() {
        waitFor("服务异常!", () -> ShadowToast.showedToast("服务异常!"));
        idle(100);
        // Comparing with an empty list puts any caught errors into the failure message.
        assertEquals(new ArrayList<Throwable>(), unhandled);
        // showedToast looks through every toast shown so far, so without this reset the next wait
        // would pass on the old toast.
        ShadowToast.reset();
    }

    @Test
    public void horoscopeDayAndYear() {
        // Extra 5 opens 狮子座, and the title still shows it even though the request failed.
        XingZuoActivity xz = open(XingZuoActivity.class, new Intent().putExtra("xingzuo", "5"));
        awaitServiceError();
        assertEquals("狮子座", text(xz, R.id.tv_title));
        // Tab 4 is the year view, which sends its own request and so brings a second error.
        tapTab(xz.findViewById(R.id.xz_tabLayout), 4);
        awaitServiceError();
    }

    @Test
    public void calendarCards() {
        startMain(1);
        awaitServiceError();
    }

    @Test
    public void historyList() {
        open(HistoryActivity.class, new Intent().putExtra("month", 3).putExtra("day", 5));
        awaitServiceError();
    }

    @Test
    public void feedbackAndLogin() {
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.edt_feedback_text)).setText("好用");
        ((EditText) feedback.findViewById(R.id.edt_feedback_phone)).setText("13812345678");
        // The filled text and 11-digit number pass the form checks, so the submit reaches the
        // service.
        click(feedback, R.id.bt_submit);
        awaitServiceError();
        // After the error, the screen stays open for another try.
        assertFalse(feedback.isFinishing());

        RegisterActivity register = open(RegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.edt_register_account)).setText("13812345678");
        click(register, R.id.bt_register_code);
        awaitServiceError();
        ((EditText) register.findViewById(R.id.edt_register_code)).setText("1234");
        click(register, R.id.bt_register);
        awaitServiceError();
        assertFalse(register.isFinishing());
    }
}
