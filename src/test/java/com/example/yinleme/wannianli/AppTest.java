package com.example.yinleme.wannianli;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.standin.StandInServer;
import com.example.yinleme.wannianli.utils.ConfigUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs for each test class and the app is pointed at
 * it through the wannianli.server setting; helpers start screens as the user does, run the main
 * looper while the server answers, and read what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // as on a phone: App.APK_DOWN_PATH is taken from the external storage when App is first loaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = StandInServer.start();
        System.setProperty("wannianli.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("wannianli.server");
    }

    @Before
    public void resetState() {
        ConfigUtils.isShowAdvertisement = 1;
        EventBus.getDefault().removeAllStickyEvents();
        // the app's own version: the check at start says it is up to date
        StandInServer.setOfferedVersion(14, "3.2");
        // normal permissions, granted at install as on a phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Starts MainActivity as the launcher does, in ad mode (1) or plain mode (0), lets its delayed
     * sections run, answers its permission request and waits for the update check that follows:
     * later toasts are the screen's.
     */
    protected MainActivity startMain(int adMode) {
        ConfigUtils.isShowAdvertisement = adMode;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = start(MainActivity.class, launcher);
        idle(1500);
        answerPermissionRequest(main);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the update check", () -> !loading.isShowing());
        return main;
    }

    /** Answers the activity's last permission request as the system does, from what is granted. */
    protected static void answerPermissionRequest(Activity activity) {
        // the system's answer ends the request, so the activity may ask again
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(100);
    }

    /** Starts a screen with the intent its caller builds. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Ends a started screen as the system does once the user has left it. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                controllers.remove(controller);
                return;
            }
        }
    }

    /** Starts the activity that the given screen started last, with that intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return start(expected, next);
    }

    /** Runs the main looper for the given time (of its clock). */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, giving the server's answers time to come in. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text of a TextView found by id, in the activity's window. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view.getText().toString();
    }

    /** Waits until the TextView shows non-empty text, and returns it. */
    protected static String awaitText(View root, int id) {
        waitFor("text of " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> ((TextView) root.findViewById(id)).getText().length() > 0);
        return text(root, id);
    }

    /** Taps the view as the user does and lets the looper run the result. */
    protected static void click(View view) {
        view.performClick();
        idle(100);
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView().findViewById(id));
    }

    /** Every text shown (visible) under the root, in layout order. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
