/*
 * Tests the app's update check from start to finish. Each test sets the version the server offers
 * and starts MainActivity from the launcher, with storage permission granted or withheld, then
 * answers its permission request. It then checks what follows: a dialog, a toast, a download and
 * install screen, or an MD5 failure. The @Before method points Robolectric's external storage at
 * the directory above the app's download folder and initializes utilcode, so files the app writes
 * under App.APK_DOWN_PATH land where the test reads them. The helpers wait for the update dialog,
 * find the ACTION_VIEW install intent among started activities, and fetch the expected package
 * bytes from the server's own version endpoint.
 */
package com.example.yinleme.wannianli.calendar;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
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

/** The update check once the permission answer is in, started from the launcher with network and Wi-Fi granted. */
public class UpdateCheckTest extends CalendarAppTest {

    @Before
    public void storageHoldsTheDownloadPath() {
        // that path stays the first test's; the installer's file provider serves the storage directory
        String root = App.APK_DOWN_PATH.substring(0, App.APK_DOWN_PATH.indexOf("/dajiwannianli/") + 1);
        // root keeps App.APK_DOWN_PATH up to and including the slash before "dajiwannianli", e.g.
        // "/s/dajiwannianli/apk/" gives index 2 and root "/s/"; the app's download folder then
        // lies inside the shadow storage directory.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(root));
        // Storage is also reported as mounted, so code that checks the external storage state
        // finds it usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as utilcode's file provider does at a process start
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newerVersionDownloadsChecksAndInstalls() throws Exception {
        // Version code 20 is above the 14 that sameVersionSaysUpToDate treats as current, so the
        // app offers an update.
        StandInServer.setOfferedVersion(20, "4.0");
        File apk = new File(App.APK_DOWN_PATH + "zzds20.apk");
        // A leftover package from an earlier run would make the dialog offer 开始安装 at once, as
        // damagedPackageFailsTheMd5Check shows; deleting it forces a real download behind 立即更新.
        apk.delete();
        startAnsweringPermission(true);
        View dialog = awaitUpdateDialog();
        assertEquals("V4.0", text(dialog, R.id.dialog_updata_version));
        assertEquals("立即更新", text(dialog, R.id.dialog_updata_ok));

        Application app = RuntimeEnvironment.getApplication();
        // FileDownloader's service, run in this process
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Without a service registered for that component, binding finds nothing and the download
        // never starts; here the bind returns the binder of a service built in this process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        // Installs from this app are allowed, so the app can go on to start the install screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click(dialog.findViewById(R.id.dialog_updata_ok));
        assertTrue(dialog.findViewById(R.id.dialog_updata_progressbar_layout).isShown());
        // This polls until an ACTION_VIEW activity start appears, which happens only after the
        // download has finished.
        waitFor("the install screen", () -> installIntent(app) != null);

        assertEquals("开始安装", text(dialog, R.id.dialog_updata_ok));
        // The file on disk must match, byte for byte, what the server's download URL serves for
        // version 20.
        assertArrayEquals(download(20), Files.readAllBytes(apk.toPath()));
        Intent install = installIntent(app);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/zzds20.apk"));
        apk.delete();
    }

    @Test
    public void sameVersionSaysUpToDate() {
        StandInServer.setOfferedVersion(14, "3.2");
        startAnsweringPermission(true);
        // After the toast, no update dialog stays open.
        waitFor("the answer", () -> "当前已经是最新版本!".equals(lastToast()));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void newerVersionWithoutStorageAsksForIt() {
        StandInServer.setOfferedVersion(20, "4.0");
        startAnsweringPermission(false);
        waitFor("the answer", () -> "请开启存储权限!".equals(lastToast()));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void damagedPackageFailsTheMd5Check() throws Exception {
        // The correct package is written under the app's file name before the start, so the app
        // finds it already downloaded and offers 开始安装 without fetching it.
        StandInServer.setOfferedVersion(21, "4.1");
        File apk = new File(App.APK_DOWN_PATH + "zzds21.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), download(21));
        startAnsweringPermission(true);
        View dialog = awaitUpdateDialog();
        assertEquals("开始安装", text(dialog, R.id.dialog_updata_ok));

        byte[] damaged = download(21);
        // Flipping the lowest bit of the first byte changes the file's MD5, so it no longer
        // matches the value the server gives for version 21.
        damaged[0] ^= 1;
        Files.write(apk.toPath(), damaged);
        click(dialog.findViewById(R.id.dialog_updata_ok));
        // On failure the app must toast, close the dialog, delete the damaged file, and start no
        // install screen.
        assertEquals("APK文件MD5校验失败!", lastToast());
        assertFalse(dialog().isShowing());
        assertFalse(apk.exists());
        assertNull(installIntent(RuntimeEnvironment.getApplication()));
    }

    /** Starts the app from the launcher, storage allowed or not in the system settings, and answers its permission request. */
    private MainActivity startAnsweringPermission(boolean storage) {
        ConfigUtils.isShowAdvertisement = 0;
        Application app = RuntimeEnvironment.getApplication();
        if (storage) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // Robolectric's package manager grants the app every permission its manifest asks for:
            // storage is taken out of that list, as a phone answers where it is not allowed
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            // Only READ_EXTERNAL_STORAGE is removed; every other permission in the manifest stays
            // granted.
            info.requestedPermissions = Arrays.stream(info.requestedPermissions)
                    .filter(permission -> !Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)).toArray(String[]::new);
        }
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        // The permission request is made asynchronously after the start, so the answer can only be
        // given once it shows up.
        waitFor("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        answerPermissionRequest(main);
        return main;
    }

    private static View awaitUpdateDialog() {
        // This waits for a dialog that holds the update button, not just any dialog, before
        // returning its decor view for findViewById.
        waitFor("the update dialog", () -> dialog() != null && dialog().findViewById(R.id.dialog_updata_ok) != null);
        return dialog().getWindow().getDecorView();
    }

    private static Intent installIntent(Application app) {
        // Entries before the first ACTION_VIEW are taken off the queue; that intent is only
        // peeked, so repeated calls return it again, and null means the queue ran out without one.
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
        // The assertion ensures the bytes belong to the version the test expects, not to whatever
        // the server offered before.
        assertEquals(versionCode, data.get("version_code").getAsInt());
        try (InputStream in = new URL(data.get("downloadurl").getAsString()).openStream()) {
            return in.readAllBytes();
        }
    }
}
