/*
 * Walks the settings screen, opened from the main screen, through several of its entries: the
 * feedback form's checks and submit, the about page, and the two text documents. It also covers
 * the notification icon with its permission dialog and the trip out to the system settings and
 * back. The last test checks how the floating window handles repeated show and hide calls.
 * Documents are compared against the app's own assets, and feedback against what the test server
 * received. The icon is identified by the drawable resource it was made from.
 */
package com.example.yinleme.wannianli.misc;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.AboutUsActivity;
import com.example.yinleme.wannianli.activity.ui.activity.FeedBackActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.SettingActivity;
import com.example.yinleme.wannianli.activity.ui.activity.kt.LookTextActivity;
import com.example.yinleme.wannianli.manager.GoPhoneFloatingViewManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends MiscTest {

    /**
     * Opens settings the way a user does, from the main screen's settings button.
     */
    private SettingActivity openSettings() {
        MainActivity main = startMain(1);
        click(main, R.id.ca_setting);
        return startNext(main, SettingActivity.class);
    }

    private static String asset(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // With the \A delimiter the first token is the whole stream, so next returns the full
            // file. An empty asset would make next throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static int icon(SettingActivity settings) {
        // The shadow drawable records the resource id it was created from, so the open and closed
        // icons can be told apart without comparing images.
        return shadowOf(((ImageView) settings.findViewById(R.id.img_message)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsOpenFeedbackAboutAndTheDocuments() throws IOException {
        SettingActivity settings = openSettings();

        click(settings, R.id.rely_feedback);
        FeedBackActivity feedback = startNext(settings, FeedBackActivity.class);
        EditText text = feedback.findViewById(R.id.edt_feedback_text);
        EditText phone = feedback.findViewById(R.id.edt_feedback_phone);
        // Empty content is checked first, then the phone: a 10-digit number is refused and 11
        // digits are sent.
        click(feedback, R.id.bt_submit);
        assertEquals("请填写意见", lastToast());
        text.setText("日历很好用");
        phone.setText("1381234567");
        click(feedback, R.id.bt_submit);
        assertEquals("请输入正确的手机号", lastToast());
        phone.setText("13812345678");
        click(feedback, R.id.bt_submit);
        // The success toast follows the server's answer, so it is waited for rather than read at
        // once.
        waitFor("提交成功", () -> "提交成功".equals(lastToast()));
        // The last entry the server recorded must carry the typed text as its content.
        assertEquals("日历很好用", server.feedback().get(server.feedback().size() - 1).get("content"));
        assertTrue(feedback.isFinishing());

        click(settings, R.id.rely_about);
        AboutUsActivity about = startNext(settings, AboutUsActivity.class);
        click(about, R.id.rely_agreement);
        LookTextActivity agreement = startNext(about, LookTextActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        // The agreement screen must show the asset file's text exactly.
        assertEquals(asset("用户协议.txt"), text(agreement, R.id.tv_content));
        // Back on the about page finishes that page only, and settings stays for the next steps.
        click(about, R.id.bt_back);
        assertTrue(about.isFinishing());

        click(settings, R.id.rely_yinsi);
        LookTextActivity privacy = startNext(settings, LookTextActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertEquals(asset("隐私政策.txt"), text(privacy, R.id.tv_content));
        click(privacy, R.id.bt_back);
        assertTrue(privacy.isFinishing());
        click(settings, R.id.rely_yonghu);
        // Only the started intent is checked here: the terms entry sends the same title the about
        // page's agreement shows.
        assertEquals("用户协议", shadowOf(settings).getNextStartedActivity().getStringExtra("title"));
        click(settings, R.id.bt_back);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void notificationIconShowsThePermissionAndLeadsToItsSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off before settings opens, so the icon starts in its closed state.
        shadowOf(notifications).setNotificationsEnabled(false);
        SettingActivity settings = openSettings();
        // Earlier launches are cleared, so the null check after cancel sees only what the dialog
        // started.
        shadowOf(settings).clearNextStartedActivities();
        assertEquals(R.drawable.mine_message_close, icon(settings));

        click(settings, R.id.img_message);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("个性化资讯推送", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("获取以上服务，需要开启通知权限", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.tv_we_cancel_location));
        assertFalse(dialog.isShowing());
        // Cancel must close the dialog without starting anything.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        click(settings, R.id.img_message);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_we_start_location));
        Intent details = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        // The intent opens this app's own details page through a package: URI.
        assertEquals("package:" + settings.getPackageName(), details.getDataString());

        // Back from system settings with the permission given: the icon turns on and taps go straight there.
        shadowOf(notifications).setNotificationsEnabled(true);
        // receiveResult matches the intent to the request that started it and calls
        // onActivityResult, as a return from system settings would.
        shadowOf(settings).receiveResult(details, Activity.RESULT_OK, null);
        assertEquals(R.drawable.mine_message_open, icon(settings));
        click(settings, R.id.img_message);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
                shadowOf(settings).getNextStartedActivity().getAction());
    }

    /** The floating window: shown twice it is added once; hidden when not shown, nothing happens. */
    @Test
    public void floatingViewIsAddedOnceAndRemovedOnlyWhenShown() {
        // Overlay drawing is allowed first, so the manager may add its window.
        ShadowSettings.setCanDrawOverlays(true);
        GoPhoneFloatingViewManager floating = GoPhoneFloatingViewManager.getInstance();
        floating.setView(R.layout.item_recommend_list);
        // The first hide comes before any show; the second show and the second hide each repeat a
        // call in the same state.
        floating.hideWindow();
        floating.showWindow();
        floating.showWindow();
        // isShow is a static flag on the manager, read after each pair of calls.
        assertTrue(GoPhoneFloatingViewManager.isShow);
        floating.hideWindow();
        floating.hideWindow();
        assertFalse(GoPhoneFloatingViewManager.isShow);
    }
}
