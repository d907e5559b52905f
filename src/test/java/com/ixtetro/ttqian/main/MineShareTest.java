/*
 * Logs a user in, opens the main screen, switches to the Mine tab and taps the share row. With no
 * WeChat present, the test expects the "未安装微信" toast and no started activity. The @After logout
 * clears the login so it does not reach the next test.
 */
package com.ixtetro.ttqian.main;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's "分享给好友" row shares the app's page to WeChat; without WeChat the user is told so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MineShareTest {

    @After
    public void logout() {
        // The logged-in user is held by the VariableManager singleton, so logging out here keeps
        // this test's session out of later tests.
        VariableManager.INSTANCE.logout();
    }

    @Test
    public void theShareRowTellsThatWeChatIsMissing() {
        MineTestSupport.login("mine-share-openid", "分享的用户");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.rlayout_mine));
        // The share row exists only once the Mine tab's content is built, so the test waits for it
        // rather than clicking a null view.
        idleUntil(() -> activity.findViewById(R.id.layout_get_sharegift) != null);

        click(activity.findViewById(R.id.layout_get_sharegift));
        idleUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity confirms that the missing-WeChat branch stops before any share
        // screen is launched.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
