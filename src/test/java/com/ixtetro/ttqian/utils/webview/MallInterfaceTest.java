/*
 * Runs MallInterface calls from a task page in the mall container through BridgePage, and checks
 * what each call leads to. The checks cover the started intent taken from the shadow application's
 * queue, the ids that BridgePage.Events collects while it is registered, dialogs and toasts from
 * the Robolectric shadows, the returned value, and the last script sent to the page. The @Before
 * step logs out the VariableManager singleton and registers the event listener, and @After
 * unregisters it, so ids and users do not leak between tests. Calls that finish later are awaited
 * with idleUntil or by idling the main looper before anything is asserted.
 */
package com.ixtetro.ttqian.utils.webview;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.view.SignInSuccessDialog;
import com.ixtetro.ttqian.view.TaskLeadDialog;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An H5 page in the mall container (MallBrowserActivity, which registers
 * window.MallInterface) calls the bridge; each test checks what the call does: the screen it
 * opens, the event it posts, the dialog, the returned value, the script sent back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class MallInterfaceTest {

    static final String MALL = "com.ixtetro.ttqian.webact.MallBrowserActivity";
    static final String TASK_PAGE = "https://h5.mall.example/h5/playmoney/task/index.html";
    static final String LOGIN = "com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity";

    /**
     * Collects the id of each event posted between register and unregister, in posting order. It
     * is a field, so each test gets a new, empty list.
     */
    final BridgePage.Events events = new BridgePage.Events();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void listen() {
        // a fresh start: no user of an earlier test (the account state lives in singletons)
        VariableManager.INSTANCE.logout();
        // Registered after logout, so any event that logging out posts is not recorded.
        events.register();
    }

    @After
    public void stop() {
        events.unregister();
    }

    private BridgePage page() {
        return BridgePage.open(MALL, TASK_PAGE, "MallInterface");
    }

    /**
     * Takes the oldest intent still waiting in the queue, which consumes it. Each call after that
     * sees the next started screen, or null when none is left.
     */
    private Intent nextScreen() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Links open their screens with the url, tab moves are posted as events, finish closes the page. */
    @Test
    public void navigationOpensScreensAndPostsEvents() {
        MineTestSupport.login("bridge-nav-openid", "导航用户");
        BridgePage page = page();
        String url = "https://h5.mall.example/h5/playmoney/task/rule.html";
        // A page link opens the titled browser, and the address reaches that browser through the
        // intent_param_url extra.
        page.call("gotoWebBrowserWithTitle", url);
        Intent next = nextScreen();
        assertEquals("com.ixtetro.ttqian.webact.WebBrowserWithTitleActivity", next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("intent_param_url"));

        page.call("toIncomeList");
        next = nextScreen();
        assertEquals(MALL, next.getComponent().getClassName());
        // The income list opens in the mall container itself, at the page in the same directory as
        // the task page.
        assertEquals("https://h5.mall.example/h5/playmoney/task/income_list.html", next.getStringExtra("intent_param_url"));

        page.call("toReadNews");
        page.call("toWatchVideo");
        page.call("change2MissionCenter");
        // Each of the three calls posts one event and opens no screen. The list holds their ids in
        // the same order as the calls.
        assertEquals(java.util.Arrays.asList(1016, 1021, 1017), events.ids);

        page.call("finish");
        // finish closes the hosting activity, so isFinishing is already true when the call
        // returns.
        assertTrue(page.activity.isFinishing());
    }

    /** Rule: logged out, the page gets the empty values and the task links lead to the login screen. */
    @Test
    public void loggedOutPageGetsNoUserAndIsSentToLogin() {
        BridgePage page = page();
        // Logged out, the user id is the string "0", not an empty string or null, and the auth
        // JSON has no userId key.
        assertEquals("0", page.call("getUserId"));
        assertEquals(false, page.call("isHaveRefer"));
        assertEquals(0, page.call("getVerifyUserStatus"));
        assertNull(JSON.parseObject((String) page.call("getAuthInfo")).getString("userId"));

        page.call("toReadNews");
        assertEquals(LOGIN, nextScreen().getComponent().getClassName());
        page.call("signToday", 1);
        assertEquals(LOGIN, nextScreen().getComponent().getClassName());
        // Both task links started the login screen instead, so no event was recorded.
        assertTrue(events.ids.isEmpty());
    }

    /** The page logs in with WeChat (weixinLoginCallback(0)); then it reads the new user's data and verify status. */
    @Test
    public void weixinLoginFromThePageGivesItTheUser() {
        System.setProperty("wx.openid", "bridge-login-openid");
        System.setProperty("wx.name", "网页登录用户");
        // The finally block runs the account cleanup even when an assertion fails, so later tests
        // do not start with this login's account.
        try {
            BridgePage page = page();
            page.call("weixinLogin", false);
            idleUntil(() -> page.lastScript() != null && page.lastScript().startsWith("javascript:weixinLoginCallback"));
            assertEquals("javascript:weixinLoginCallback(0)", page.lastScript());

            User user = VariableManager.INSTANCE.getUserInfo();
            // The bridge returns the id as a decimal string, so the test compares it with
            // Long.toString of the stored user's id.
            assertEquals(Long.toString(user.getId()), page.call("getUserId"));
            JSONObject auth = JSON.parseObject((String) page.call("getAuthInfo"));
            assertEquals(Long.toString(user.getId()), auth.getString("userId"));
            assertEquals("网页登录用户", auth.getString("userName"));
            assertEquals(user.getInviteCode(), auth.getString("inviteCode"));
            // never verified: the page is told so
            assertEquals(0, page.call("getVerifyUserStatus"));
        } finally {
            MineTestSupport.forgetWechatAccount();
        }
    }

    /** Signing in from the page earns once a day and shows the reward; the task guide posts its event. */
    @Test
    public void signTodayEarnsOnceAndShowsTheReward() {
        MineTestSupport.login("bridge-sign-openid", "签到用户");
        BridgePage page = page();
        page.call("signToday", 1);
        // The signing result arrives after the call returns. The test waits until the page is told
        // to reload its tasks, and only then checks the toast, the reward dialog and the signed
        // flag.
        idleUntil(() -> "javascript:getTasks()".equals(page.lastScript()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof SignInSuccessDialog && reward.isShowing());
        assertTrue(VariableManager.INSTANCE.isUserSigned());

        page.call("signToday", 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A second sign on the same day shows no new toast, so the count stays at the one from the
        // first sign.
        assertEquals(1, ShadowToast.shownToastCount());

        page.call("getTasks");
        idleUntil(() -> events.has(1015));

        // Clicking the guide's layout both posts an event and dismisses the dialog, as the next
        // three lines check.
        page.call("showTaskLead", 1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog lead = ShadowDialog.getLatestDialog();
        assertTrue(lead instanceof TaskLeadDialog && lead.isShowing());
        lead.findViewById(R.id.rlayout_task_lead).performClick();
        assertTrue(events.has(1026));
        assertFalse(lead.isShowing());
    }

    /** The invite board copies the user's invite link. */
    @Test
    public void inviteBoardCopiesTheInviteLink() {
        User user = MineTestSupport.login("bridge-invite-openid", "邀请用户");
        VariableManager.INSTANCE.setInviteCode(user.getInviteCode()); // as Mine stores it from get_my_data
        BridgePage page = page();
        page.call("openBottomShare");
        Dialog board = ShadowDialog.getLatestDialog();
        // The share board's button copies the invite link to the clipboard and closes the board.
        board.findViewById(R.id.bshare_weibo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link ends with the user's invite code and type=1 as query parameters.
        assertTrue(link, link.endsWith("red_share.html?invitecode=" + user.getInviteCode() + "&type=1"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isShowing());
    }

    /** Rule: a refused contacts permission is told to the user and the page gets no list. */
    @Test
    public void refusedContactsPermissionIsToldAndNoListIsSent() {
        MineTestSupport.login("bridge-contacts-openid", "通讯录用户");
        BridgePage page = page();
        // The permission is denied before the call, so the bridge has to ask for it, and it does
        // so by starting a screen.
        shadowOf(app).denyPermissions("android.permission.READ_CONTACTS");
        page.call("getContactsList");
        // AndPermission asks through its own screen; the user refuses there
        Intent ask = nextScreen();
        // classOf resolves the asking screen's class from its intent, so Robolectric can build
        // that activity with the same intent.
        android.app.Activity asking = Robolectric.buildActivity(classOf(ask), ask).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED for the one permission asked.
        asking.onRequestPermissionsResult(1, new String[]{"android.permission.READ_CONTACTS"}, new int[]{-1});
        // Advancing the clock by a second runs delayed main-thread work, so the refusal toast is
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("需要读取通讯录权限"));
        // String.valueOf also copes with a page that was never sent a script.
        assertFalse(String.valueOf(page.lastScript()).contains("showContactsList"));
    }

    /**
     * The cast is unchecked, and a class name that cannot be found becomes an assertion failure
     * that keeps its cause.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Activity> classOf(Intent intent) {
        try {
            return (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The page asks whether partner apps are installed and opens one (openAppSuccess). */
    @Test
    public void partnerAppIsCheckedAndOpened() {
        String pkg = "com.partner.game";
        BridgePage page = page();
        // An app that is not installed reports -1, and an installed one reports 1 once the lines
        // below register it.
        assertEquals(-1, page.call("getAppStatus", pkg));

        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The package needs a main activity with a launcher filter, so that the package manager
        // can resolve a launch intent for it when openApp runs.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        assertEquals(1, page.call("getAppStatus", pkg));
        // The cast to Object makes the varargs call pass the array as one argument, not as two
        // separate strings. The report lists the statuses in the same order as the array.
        JSONObject report = JSON.parseObject((String) page.call("getAppsInfo", (Object) new String[]{pkg, "com.partner.none"}));
        assertEquals(1, report.getJSONArray("list").getJSONObject(0).getIntValue("status"));
        assertEquals(-1, report.getJSONArray("list").getJSONObject(1).getIntValue("status"));

        page.call("openApp", pkg);
        assertEquals(pkg, nextScreen().getComponent().getPackageName());
        shadowOf(Looper.getMainLooper()).idle();
        // After the app is started, the page is told which package opened, as a quoted string
        // argument.
        assertEquals("javascript:openAppSuccess(\"" + pkg + "\")", page.lastScript());
    }

    /** A partner app is downloaded through the container (storage permission) and handed to the installer. */
    @Test
    public void partnerAppIsDownloadedAndInstalled() {
        String pkg = "com.partner.reader";
        BridgePage page = page();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The file is served by the BackendServer that the test starts, and storage permission is
        // granted before the call.
        page.call("downloadApp", 7L, BackendServer.start() + "/apps/" + pkg + ".apk", pkg);
        idleUntil(() -> ("javascript:downloadAppDone(\"" + pkg + "\")").equals(page.lastScript()));
        // The download is saved to the external storage root, named after the package. The
        // installer intent is started after that.
        File apk = new File(Environment.getExternalStorageDirectory(), pkg + ".apk");
        assertTrue(apk.length() > 0);
        Intent install = nextScreen();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent uses the standard APK MIME type with ACTION_VIEW.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** The coupon link is converted for the page; shop and pay stand-ins answer their failure paths. */
    @Test
    public void taokeUrlIsConvertedAndPaymentStaysUnpaid() {
        BridgePage page = page();
        page.call("getTaokeUrl", "page-token", 5523L, "c88");
        idleUntil(() -> page.lastScript() != null && page.lastScript().startsWith("javascript:getTaokeUrl"));
        assertEquals("javascript:getTaokeUrlSuccess(\"https://uland.taobao.com/coupon/edetail?itemId=5523&activityId=c88\")", page.lastScript());

        // With an empty token, the page gets the failure callback with the code shown, not a
        // converted link.
        page.call("getTaokeUrl", "", 5523L, "c88");
        idleUntil(() -> page.lastScript().startsWith("javascript:getTaokeUrlFailed"));
        assertEquals("javascript:getTaokeUrlFailed(401)", page.lastScript());

        assertEquals(0, page.call("getShoppingAppType"));
        page.call("gotoTaotaoWithProductId", " 5523 ");
        shadowOf(Looper.getMainLooper()).idle();
        // The product id is passed with surrounding spaces. No screen is started for it, and
        // nextScreen returns null.
        assertNull(nextScreen());

        page.call("payWithAlipay", 9.9, 7001L);
        // The payment ends in one of three events. The test waits for any of them and then only
        // rules out 8006.
        idleUntil(() -> events.has(8030) || events.has(8007) || events.has(8006));
        assertFalse(events.has(8006));
    }

    /** Without READ_PHONE_STATE the device id is not given and the user is asked for the permission; the location the page stores is given back. */
    @Test
    public void deviceIdWithoutPermissionAsksForIt() {
        BridgePage page = page();
        shadowOf(app).denyPermissions("android.permission.READ_PHONE_STATE");
        // Without the permission, the call returns null at once, and the rationale dialog shows
        // after the main looper runs.
        assertNull(page.call("getDeviceId"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(app.getString(R.string.phone_state_permission_rationale),
                ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.phone_state_permission_refused), ShadowToast.getTextOfLatestToast());
        // The cast from Object to double unboxes the result, so getDeviceWidth must return a
        // Double, or the line throws ClassCastException.
        assertTrue((double) page.call("getDeviceWidth") > 0);

        String location = "{\"lng\":116.4,\"lat\":39.9}";
        page.call("setUserLocation", location);
        // The location string the page stores is returned unchanged, not parsed or reformatted.
        assertEquals(location, page.call("getUserLocation"));
    }
}
