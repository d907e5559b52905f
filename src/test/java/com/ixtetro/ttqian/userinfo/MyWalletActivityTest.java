/*
 * Logs in a test user, credits the newcomer money through MineTestSupport, then builds the wallet
 * screen and checks its balance and income list, both of which load after setup. The balance is
 * split across two views, an integer part and a decimal part, so a balance of one reads "1" and
 * ".00". The withdraw button is checked through the started-intent queue: the next intent must
 * name MallBrowserActivity and carry the cash page address in the intent_param_url extra.
 */
package com.ixtetro.ttqian.userinfo;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wallet balances and income list; its withdraw button opens the cash page in the mall browser. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void showsBalancesAndOpensTheCashPage() throws Exception {
        Class<? extends Activity> wallet = MineTestSupport.screen("com.ixtetro.ttqian.userinfo.MyWalletActivity");
        User user = MineTestSupport.login("wallet-openid", "钱包用户");
        MineTestSupport.earnNewcomerMoney(user.getId());

        Activity activity = Robolectric.buildActivity(wallet).setup().get();
        final TextView balance = activity.findViewById(R.id.total_account_value);
        // The balance arrives only after setup returns, so the test waits with idleUntil until the
        // integer view reads "1" rather than checking at once.
        idleUntil(() -> "1".equals(balance.getText().toString()));
        assertEquals(".00", ((TextView) activity.findViewById(R.id.total_account_decimal_value)).getText().toString());
        final RecyclerView records = activity.findViewById(R.id.record_recycler);
        // The income list fills later as well, so the wait lasts until the adapter holds at least
        // one row.
        idleUntil(() -> records.getAdapter().getItemCount() > 0);

        click(activity.findViewById(R.id.withdraw_btn));
        // The launched intent is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ixtetro.ttqian.webact.MallBrowserActivity", next.getComponent().getClassName());
        assertEquals("https://h5.shop.example/h5/playmoney/coupon/ubi_cash.html", next.getStringExtra("intent_param_url"));
    }
}
