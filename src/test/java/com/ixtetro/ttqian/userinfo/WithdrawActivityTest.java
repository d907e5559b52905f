/*
 * Credits a logged-in user with the newcomer money, then checks that the withdraw chooser enables
 * only the amounts that balance covers. With a balance of 1.0 the 1 button stays enabled and every
 * larger amount is disabled.
 */
package com.ixtetro.ttqian.userinfo;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The amount chooser offers only the amounts the balance covers. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void amountsAboveTheBalanceAreRefused() throws Exception {
        Class<? extends Activity> withdraw = MineTestSupport.screen("com.ixtetro.ttqian.userinfo.WithdrawActivity");
        User user = MineTestSupport.login("withdraw-openid", "提现金额用户");
        MineTestSupport.earnNewcomerMoney(user.getId());

        Activity activity = Robolectric.buildActivity(withdraw).setup().get();
        final TextView balance = activity.findViewById(R.id.num_withdraw);
        // This screen shows the balance as one text, "1.0", unlike the split form on the wallet
        // screen. The wait also makes sure the buttons are checked only after the balance has
        // loaded.
        idleUntil(() -> "1.0".equals(balance.getText().toString()));
        assertTrue(activity.findViewById(R.id.withdraw1_normal).isEnabled());
        // Each amount from 5 to 100 is above the balance of 1.0, so each must be disabled.
        for (int id : new int[]{R.id.withdraw5_normal, R.id.withdraw10_normal, R.id.withdraw30_normal,
                R.id.withdraw50_normal, R.id.withdraw100_normal}) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
    }
}
