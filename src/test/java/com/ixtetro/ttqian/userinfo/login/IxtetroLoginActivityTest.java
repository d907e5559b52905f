/*
 * Covers the WeChat login page. It is reached from the main screen's Mine tab by tapping the
 * wallet entry while logged out, and a successful login stores the user in VariableManager and the
 * derived account in AppStateManager, returns RESULT_OK and finishes. Other tests check that a
 * login without a configured WeChat account fails and stays open, that withdrawing consent
 * disables the button, and that back must be pressed twice to exit. Each test starts logged out,
 * and forgetWechatAccount runs after each.
 */
package com.ixtetro.ttqian.userinfo.login;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Log in with WeChat on the login page the Mine tab, settings and web pages open (here: Mine). */
@RunWith(RobolectricTestRunner.class)
public class IxtetroLoginActivityTest {

    @Before
    public void setUp() {
        MineTestSupport.loggedOut();
    }

    @After
    public void tearDown() {
        MineTestSupport.forgetWechatAccount();
    }

    @Test
    public void wechatLoginFromMineStoresTheUserAndCloses() {
        System.setProperty("wx.openid", "login-page-openid");
        System.setProperty("wx.name", "登录页用户");
        Activity main = Robolectric.buildActivity(MineTestSupport.screen("com.ixtetro.ttqian.main.MainActivity")).setup().get();
        // Selecting the Mine tab first makes the wallet entry reachable; while logged out, tapping
        // it must lead to the login page.
        click(main.findViewById(R.id.rlayout_mine));
        click(main.findViewById(R.id.layout_my_wallet));
        Intent login = shadowOf(main).getNextStartedActivity();
        // The main screen may start other activities before the login page, so queued intents are
        // skipped until one names IxtetroLoginActivity. An empty queue returns null and ends the
        // loop, which the assertion reports.
        while (login != null && !IxtetroLoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("Mine's wallet entry opens no login page", login);
        // Built from the found intent so the login page sees the extras its caller set.
        IxtetroLoginActivity activity = Robolectric.buildActivity(IxtetroLoginActivity.class, login).setup().get();

        click(activity.findViewById(R.id.weixin_login_btn));
        idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("登录页用户", VariableManager.INSTANCE.getUserInfo().getName());
        // The AppStateManager user's s_id is the decimal string of the stored user's id, so both
        // stores must hold the same account.
        assertEquals(String.valueOf(VariableManager.INSTANCE.getUserInfo().getId()), AppStateManager.INSTANCE.getLianbaoUser().getS_id());
        // cachedUser is read straight from the activity and must hold the logged-in user too.
        assertEquals("登录页用户", activity.cachedUser.getName());
    }

    @Test
    public void loginWithoutWechatUserFails() {
        IxtetroLoginActivity activity = Robolectric.buildActivity(IxtetroLoginActivity.class).setup().get();

        click(activity.findViewById(R.id.weixin_login_btn));
        // No wx.* properties are set in this test, so the login must end in the failure toast with
        // the page still open and both user stores empty.
        idleUntil(() -> "登录失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertNull(VariableManager.INSTANCE.getUserInfo());
        assertNull(AppStateManager.INSTANCE.getLianbaoUser());
    }

    @Test
    public void withdrawnConsentDisablesLogin() {
        IxtetroLoginActivity activity = Robolectric.buildActivity(IxtetroLoginActivity.class).setup().get();

        // Consent starts accepted; one tap on the agree row unchecks the box and disables the
        // WeChat button.
        click(activity.findViewById(R.id.layout_agree));
        assertFalse(((CheckBox) activity.findViewById(R.id.checkbox_agree)).isChecked());
        assertFalse(activity.findViewById(R.id.weixin_login_btn).isEnabled());
    }

    @Test
    public void backTwiceExits() {
        IxtetroLoginActivity activity = Robolectric.buildActivity(IxtetroLoginActivity.class).setup().get();

        activity.onBackPressed();
        // The first back press only shows the toast, and the second must finish the page.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
