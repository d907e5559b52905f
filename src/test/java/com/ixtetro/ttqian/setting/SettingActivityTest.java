/*
 * Drives the settings screen end to end under Robolectric: a WeChat login whose account comes from
 * system properties, the account page it leads to, logging out through the unregister screen, and
 * the row that opens the measure page. Each test starts logged out and clears those properties
 * afterwards, because the account state lives in singletons that outlive a single test. Each hop
 * between screens reads the next started intent from the shadow, checks its target class, then
 * builds that activity with the same intent so it sees the same extras.
 */
package com.ixtetro.ttqian.setting;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.userinfo.login.UserInfoActivity;
import com.ixtetro.ttqian.userinfo.login.WeixinUnregistActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The health version's settings: WeChat login, account page, log out, measure page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void freshStart() {
        // Starts the backend and empties both account singletons, so a user logged in by an
        // earlier test cannot show up here.
        MineTestSupport.loggedOut();
    }

    @After
    public void tearDown() {
        // Clears wx.openid and wx.name so a later test does not sign in with this test's WeChat
        // account.
        MineTestSupport.forgetWechatAccount();
    }

    @Test
    public void logInShowAccountAndLogOut() {
        BackendServer.start();
        // These two properties pick the WeChat account the login button signs in with; the name is
        // checked again on the settings and account pages.
        System.setProperty("wx.openid", "setting-openid");
        System.setProperty("wx.name", "设置页用户");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        assertEquals("登录", text(settings, R.id.weixin_login_btn));

        click(settings.findViewById(R.id.weixin_login_btn));
        // The login reply comes from a background HTTP call and lands on the main looper, so the
        // looper is idled until the user is set, for at most 10 s.
        idleUntil(() -> AppStateManager.INSTANCE.getLianbaoUser() != null);
        // The id is assigned by the server, so it is read back rather than written into the
        // expected text.
        String id = AppStateManager.INSTANCE.getLianbaoUser().getS_id();
        assertEquals("设置页用户", text(settings, R.id.user_name_view));
        assertEquals("ID：" + id, text(settings, R.id.user_id_view));
        assertEquals("退出登录", text(settings, R.id.weixin_login_btn));

        click(settings.findViewById(R.id.user_info_layout));
        Intent account = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), account.getComponent().getClassName());
        UserInfoActivity userInfo = Robolectric.buildActivity(UserInfoActivity.class, account).setup().get();
        assertEquals("设置页用户", text(userInfo, R.id.nick_name_txt_view));
        // the sign-in gives no gender, and the login code stores any but "男" as sex 1
        assertEquals("女", text(userInfo, R.id.gener_txt_view));

        // The unregister row first shows a confirm dialog; only its confirm button starts
        // WeixinUnregistActivity.
        click(userInfo.findViewById(R.id.unregist_layout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.common_confirm_btn));
        Intent unregist = shadowOf(userInfo).getNextStartedActivity();
        assertEquals(WeixinUnregistActivity.class.getName(), unregist.getComponent().getClassName());
        WeixinUnregistActivity logout = Robolectric.buildActivity(WeixinUnregistActivity.class, unregist).setup().get();
        // The unregister screen logs out and finishes itself, so its finishing marks the end of
        // the logout.
        idleUntil(logout::isFinishing);
        assertNull(AppStateManager.INSTANCE.getLianbaoUser());
        assertNull(VariableManager.INSTANCE.getUserInfo());
        assertEquals(SettingActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());

        // The settings screen is still open from the start; pausing and resuming it is how this
        // test gets it to show the logged-out state again.
        controller.pause().resume();
        assertEquals("登录", text(settings, R.id.weixin_login_btn));
        assertEquals("", text(settings, R.id.user_name_view));
    }

    @Test
    public void measureRowOpensMeasurePage() {
        // No login is needed here, since the measure row is opened from a logged-out start.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.measure_layout));
        Intent measure = shadowOf(settings).getNextStartedActivity();
        assertEquals(MeasurePageActivity.class.getName(), measure.getComponent().getClassName());
        MeasurePageActivity page = Robolectric.buildActivity(MeasurePageActivity.class, measure).setup().get();
        assertEquals("测量说明", text(page, R.id.txtview_title));
    }

    /**
     * Casts to TextView, so an id that is missing or is not a text view fails the test with an
     * exception rather than an assertion.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
