/*
 * Exercises the two-panel login screen: the one-key phone button fails in this environment and
 * swaps the first panel for a failure panel, leaving no user stored. From there the WeChat button
 * logs in with the account given through the wx.* system properties, and the screen finishes. Back
 * on the failure panel returns to the first panel instead of leaving. Each test starts logged out,
 * and forgetWechatAccount runs after each.
 */
package com.ixtetro.ttqian.userinfo.login;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One-key phone login (the carrier answers failure here) falls back to WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class IxtetroLogin2ActivityTest {

    @Before
    public void freshStart() {
        // Starts every test with no stored user, so the null checks show this screen's effect
        // alone.
        MineTestSupport.loggedOut();
    }

    @After
    public void tearDown() {
        // Runs after every test, including one that fails midway.
        MineTestSupport.forgetWechatAccount();
    }

    @Test
    public void failedPhoneLoginShowsFailurePanelThenWechatLogsIn() {
        BackendServer.start();
        IxtetroLogin2Activity activity = Robolectric.buildActivity(IxtetroLogin2Activity.class).setup().get();

        click(activity.findViewById(R.id.phone_num_login_btn));
        // The phone login answers asynchronously, so the wait lasts until the failure panel is
        // visible. The checks that follow show the two panels are swapped, not stacked.
        idleUntil(() -> activity.findViewById(R.id.layout_phone_login_failed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rlayout_login_first).getVisibility());
        assertNull(VariableManager.INSTANCE.getUserInfo());

        // The WeChat account the login uses is given through these system properties before the
        // click. The login page test shows that without them the login fails.
        System.setProperty("wx.openid", "login2-openid");
        System.setProperty("wx.name", "一键登录用户");
        click(activity.findViewById(R.id.weixin_login_btn2));
        idleUntil(activity::isFinishing);
        assertEquals("一键登录用户", VariableManager.INSTANCE.getUserInfo().getName());
    }

    @Test
    public void backFromFailurePanelReturnsToFirstPanel() {
        IxtetroLogin2Activity activity = Robolectric.buildActivity(IxtetroLogin2Activity.class).setup().get();
        click(activity.findViewById(R.id.phone_num_login_btn));
        idleUntil(() -> activity.findViewById(R.id.layout_phone_login_failed).getVisibility() == View.VISIBLE);

        // Back on the failure panel is checked to restore the first panel.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout_login_first).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_phone_login_failed).getVisibility());
    }
}
