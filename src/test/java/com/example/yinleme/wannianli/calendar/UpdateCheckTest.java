package com.example.yinleme.wannianli.calendar;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.standin.StandInServer;
import com.example.yinleme.wannianli.utils.ConfigUtils;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the update check 100 ms after start, with storage permission given at the prompt. */
public class UpdateCheckTest extends CalendarAppTest {

    @Before
    public void storageHoldsTheDownloadPath() {
        // that path stays the first test's; the installer's file provider serves the storage directory
        String root = App.APK_DOWN_PATH.substring(0, App.APK_DOWN_PATH.indexOf("/dajiwannianli/") + 1);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(root));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as utilcode's file provider does at a process start
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newerVersionDownloadsChecksAndInstalls() throws Exception {
        StandInServer.setOfferedVersion(20, "4.0");
        File apk = new File(App.APK_DOWN_PATH + "zzds20.apk");
        apk.delete();
        startAnsweringPermission();
        View dialog = awaitUpdateDialog();
        assertEquals("V4.0", text(dialog, R.id.dialog_updata_version));
        assertEquals("立即更新", text(dialog, R.id.dialog_updata_ok));

        Application app = RuntimeEnvironment.getApplication();
        // FileDownloader's service, run in this process
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click(dialog.findViewById(R.id.dialog_updata_ok));
        assertTrue(dialog.findViewById(R.id.dialog_updata_progressbar_layout).isShown());
        waitFor("the install screen", () -> installIntent(app) != null);

        assertEquals("开始安装", text(dialog, R.id.dialog_updata_ok));
        assertArrayEquals(download(20), Files.readAllBytes(apk.toPath()));
        Intent install = installIntent(app);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/zzds20.apk"));
        apk.delete();
    }

    @Test
    public void sameVersionSaysUpToDate() {
        StandInServer.setOfferedVersion(14, "3.2");
        startAnsweringPermission();
        waitFor("the answer", () -> "当前已经是最新版本!".equals(lastToast()));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void damagedPackageFailsTheMd5Check() throws Exception {
        StandInServer.setOfferedVersion(21, "4.1");
        File apk = new File(App.APK_DOWN_PATH + "zzds21.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), download(21));
        startAnsweringPermission();
        View dialog = awaitUpdateDialog();
        assertEquals("开始安装", text(dialog, R.id.dialog_updata_ok));

        byte[] damaged = download(21);
        damaged[0] ^= 1;
        Files.write(apk.toPath(), damaged);
        click(dialog.findViewById(R.id.dialog_updata_ok));
        assertEquals("APK文件MD5校验失败!", lastToast());
        assertFalse(dialog().isShowing());
        assertFalse(apk.exists());
        assertNull(installIntent(RuntimeEnvironment.getApplication()));
    }

    /** Starts the app and answers its permission prompt, granting storage, before the server's answer is handled. */
    private MainActivity startAnsweringPermission() {
        ConfigUtils.isShowAdvertisement = 0;
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        while (shadowOf(main).getLastRequestedPermission() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ShadowActivity.PermissionsRequest prompt = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int[] granted = new int[prompt.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, granted);
        return main;
    }

    private static View awaitUpdateDialog() {
        waitFor("the update dialog", () -> dialog() != null && dialog().findViewById(R.id.dialog_updata_ok) != null);
        return dialog().getWindow().getDecorView();
    }

    private static Intent installIntent(Application app) {
        for (Intent intent; (intent = shadowOf(app).peekNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
            shadowOf(app).getNextStartedActivity();
        }
        return null;
    }

    /** The package the server offers now (of that version), fetched from its download URL. */
    private static byte[] download(int versionCode) throws Exception {
        JsonObject data = get("/api/index/version").getAsJsonObject("data");
        assertEquals(versionCode, data.get("version_code").getAsInt());
        try (InputStream in = new URL(data.get("downloadurl").getAsString()).openStream()) {
            return in.readAllBytes();
        }
    }
}
