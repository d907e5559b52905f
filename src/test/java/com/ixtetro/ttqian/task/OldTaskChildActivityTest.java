/*
 * Tests how the easy-task page opens a child task and how the child page downloads a partner APK
 * behind the storage-permission check. BridgePage opens an activity by class name with a URL and a
 * JavaScript interface name, calls its bridge methods, and reads the last script the page ran. A
 * download fetches pkg.apk from the backend's /apps/ path into external storage and ends with a
 * downloadAppDone script naming the package. The three tests cover storage already granted,
 * storage refused, and the rationale dialog followed by a grant; the permission results are
 * delivered to the activity by hand.
 */
package com.ixtetro.ttqian.task;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.utils.webview.BridgePage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The easy-task page opens a child task (gotoChildTask); the child page downloads the
 * partner app through OldTaskChildPermissions to a file served by the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTaskChildActivityTest {

    /**
     * Activities are named by string because BridgePage opens them by class name.
     */
    static final String EASY_TASKS = "com.ixtetro.ttqian.webact.MewTaskWebBrowserActivity";
    static final String CHILD = "com.ixtetro.ttqian.task.OldTaskChildActivity";
    /**
     * The child page URL is expected both as the intent extra and as the URL the child's WebView
     * loads.
     */
    static final String CHILD_PAGE = "https://h5.shop.example/h5/playmoney/ttqian_easy_task/child_task.html?id=7";
    /**
     * Storage is the only permission the download asks for.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The application's shadow is where permissions are granted or denied and where started
     * intents are read.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The file a download is expected to produce: the package name plus .apk in external storage.
     */
    private static File apk(String pkg) {
        return new File(Environment.getExternalStorageDirectory(), pkg + ".apk");
    }

    private static String apkUrl(String pkg) {
        // BackendServer.start() returns the backend's base URL, so the APK is served by the
        // backend under /apps/.
        return BackendServer.start() + "/apps/" + pkg + ".apk";
    }

    /** Easy-task page → child page with its url → the partner app is downloaded to a file. */
    @Test
    public void childTaskDownloadsPartnerApp() {
        BridgePage tasks = BridgePage.open(EASY_TASKS, null, "MallInterface");
        tasks.call("gotoChildTask", CHILD_PAGE);
        // The intent is read from the application's shadow, not from an activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CHILD, next.getComponent().getClassName());
        assertEquals(CHILD_PAGE, next.getStringExtra("intent_param_url"));

        BridgePage child = BridgePage.open(CHILD, CHILD_PAGE, "MallInterface");
        assertEquals(CHILD_PAGE, shadowOf(child.webView).getLastLoadedUrl());
        String pkg = "com.partner.easy";
        // Storage is granted before the call, so downloadApp goes straight to the download without
        // a prompt.
        shadowOf(app).grantPermissions(STORAGE);
        child.call("downloadApp", 7L, apkUrl(pkg), pkg);
        // The download runs in the background; the looper is idled until the page's last script is
        // downloadAppDone with this package.
        idleUntil(() -> ("javascript:downloadAppDone(\"" + pkg + "\")").equals(child.lastScript()));
        assertTrue(apk(pkg).length() > 0);
        assertEquals(pkg, ((OldTaskChildActivity) child.activity).taskPackage);
    }

    /** Rule: storage refused (may ask again) → the denied path: a notice, no download. */
    @Test
    public void refusedStorageTakesDeniedPath() {
        // Denied before the page opens, so downloadApp has to ask for storage first.
        shadowOf(app).denyPermissions(STORAGE);
        BridgePage child = BridgePage.open(CHILD, CHILD_PAGE, "MallInterface");
        String pkg = "com.partner.refused";
        child.call("downloadApp", 7L, apkUrl(pkg), pkg);
        // Instead of downloading, the activity requests the permission with request code 7.
        assertEquals(7, shadowOf(child.activity).getLastRequestedPermission().requestCode);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        // Robolectric does not answer permission requests, so the denied result is handed to the
        // activity with the same code 7.
        child.activity.onRequestPermissionsResult(7, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("该功能需要访问存储权限", ShadowToast.getTextOfLatestToast());
        // A denial leaves no file behind.
        assertFalse(apk(pkg).exists());
    }

    /** Rule: asked before → the rationale first; allowed and granted → the download to the file. */
    @Test
    public void rationaleThenGrantDownloadsToFile() {
        shadowOf(app).denyPermissions(STORAGE);
        BridgePage child = BridgePage.open(CHILD, CHILD_PAGE, "MallInterface");
        // With the rationale flag set before the call, the activity shows an explanation dialog
        // before it asks for the permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        String pkg = "com.partner.granted";
        child.call("downloadApp", 7L, apkUrl(pkg), pkg);

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // Accepting the rationale leads to the permission request; the idle runs any posted work
        // before the request is checked.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, shadowOf(child.activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(STORAGE);
        // The grant is set in the shadow and delivered as the result, and the download then runs
        // as in the granted test.
        child.activity.onRequestPermissionsResult(7, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> ("javascript:downloadAppDone(\"" + pkg + "\")").equals(child.lastScript()));
        assertTrue(apk(pkg).length() > 0);
        assertEquals(pkg, ((OldTaskChildActivity) child.activity).taskPackage);
    }
}
