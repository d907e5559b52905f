/*
 * Drives the settings screen through each entry and checks where it leads: account and security
 * opens UserInfoActivity, the privacy and about-us entries open the in-app browser, and rating
 * opens the market. The browser is then built from the privacy intent to show that the app's own
 * pages and script files are handled inside the WebView and start no new activity. A second test
 * follows the feedback entry through its permission request and feeds back a result that refuses
 * storage, so exactly one toast must appear.
 */
package com.ixtetro.ttqian.userinfo;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Settings entries, whose pages stay in the app; feedback asks for storage and camera and stops, with one message, when storage is refused. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void entriesOpenTheirScreens() {
        Class<? extends Activity> settings = MineTestSupport.screen("com.ixtetro.ttqian.userinfo.SettingsActivity");
        MineTestSupport.login("settings-openid", "设置用户");
        Activity activity = Robolectric.buildActivity(settings).setup().get();
        assertEquals("设置", ((TextView) activity.findViewById(R.id.txtview_withdraw_title)).getText().toString());
        // Only the "当前版本(" prefix is checked, because the test does not pin the rest of the
        // version text.
        assertTrue(((TextView) activity.findViewById(R.id.textview_version)).getText().toString().startsWith("当前版本("));

        click(activity.findViewById(R.id.layout_accountandsecret));
        assertEquals("com.ixtetro.ttqian.userinfo.UserInfoActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.rlayout_privacy_aggreement));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.mall.example/h5/playmoney/userinfo/useragreement.html", privacy.getStringExtra("intent_param_url"));
        // The app's own pages stay in the titled browser, with their script libraries from the app.
        Activity browser = Robolectric.buildActivity(MineTestSupport.screen(privacy.getComponent().getClassName()), privacy).create().get();
        assertFalse(browser.isFinishing());
        WebView web = browser.findViewById(R.id.webview);
        assertEquals(privacy.getStringExtra("intent_param_url"), shadowOf(web).getLastLoadedUrl());
        click(activity.findViewById(R.id.rlayout_about_us));
        String about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("intent_param_url");
        // The about-us address is offered to the browser's WebViewClient: returning true and then
        // showing that address as the last load means the page opens in the same WebView. The null
        // check below confirms no activity was started for it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, about));
        assertEquals(about, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(browser).getNextStartedActivity());
        // A request for a script library under the page's host is answered by the client itself
        // with a JavaScript MIME type, so the page gets the file from the app.
        assertEquals("application/x-javascript", shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "https://h5.mall.example/h5/js/jquery.js").getMimeType());

        click(activity.findViewById(R.id.rlayout_score_us));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market link is built from the running package name, so it follows the application id
        // of the build under test.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }

    @Test
    public void feedbackStopsWhenStorageIsRefused() {
        Class<? extends Activity> settings = MineTestSupport.screen("com.ixtetro.ttqian.userinfo.SettingsActivity");
        MineTestSupport.login("feedback-openid", "反馈用户");
        Activity activity = Robolectric.buildActivity(settings).setup().get();

        click(activity.findViewById(R.id.rlayout_settings_suggest_and_feeback));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The feedback entry asks with request code 10, storage first and camera second. The
        // result below must use the same code and order.
        assertEquals(10, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[1]);

        // Grant results line up with requestedPermissions by index, so this refuses storage and
        // grants camera.
        activity.onRequestPermissionsResult(10, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // the dispatcher tells the refusal once, and no second message follows it
        assertEquals("请在系统设置中开启存储和相机权限", ShadowToast.getTextOfLatestToast());
        // A count of 1 shows that refusing storage produces its message once and goes no further.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
