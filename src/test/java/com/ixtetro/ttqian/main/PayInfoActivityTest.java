/*
 * Opens the payment screen, looked up by class name, for a logged-in user, and passes the order as
 * JSON in the "order_info" extra. The first test pays twice. By default the Alipay PayTask answers
 * unpaid, so the screen stays open with "支付失败". Once the next status is set, the second attempt
 * closes the screen with "支付成功". The second test sends an event while the screen is open and
 * expects "订单已支付" with the screen still open.
 */
package com.ixtetro.ttqian.main;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying an order with Alipay; the payment answers unpaid unless the test makes it answer paid. */
@RunWith(RobolectricTestRunner.class)
public class PayInfoActivityTest {

    @Test
    public void unpaidStaysAndPaidCloses() {
        Class<? extends Activity> payInfo = MineTestSupport.screen("com.ixtetro.ttqian.main.PayInfoActivity");
        MineTestSupport.login("pay-openid", "支付用户");
        // Each test uses its own order id (7001, 7002).
        Intent intent = new Intent().putExtra("order_info", "{\"order_id\":7001,\"money\":9.9,\"umoney\":0}");
        Activity activity = Robolectric.buildActivity(payInfo, intent).setup().get();
        // Money 9.9 from the JSON is shown with two decimals and a yuan sign: "¥9.90".
        assertEquals("¥9.90", ((TextView) activity.findViewById(R.id.txtview_money)).getText().toString());

        click(activity.findViewById(R.id.btn_ok));
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Only the next payment answers paid, so the unpaid attempt above must come first.
        PayTask.setNextResultStatus("9000");
        click(activity.findViewById(R.id.btn_ok));
        idleUntil(activity::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAlreadyPaidOrderIsNotPaidAgain() throws Exception {
        Class<? extends Activity> payInfo = MineTestSupport.screen("com.ixtetro.ttqian.main.PayInfoActivity");
        MineTestSupport.login("pay-openid", "支付用户");
        Intent intent = new Intent().putExtra("order_info", "{\"order_id\":7002,\"money\":9.9,\"umoney\":0}");
        Activity activity = Robolectric.buildActivity(payInfo, intent).setup().get();

        // No view state marks this event's handling, so the loop gives it about two seconds of
        // wall time (40 × 50 ms) and runs main-looper tasks after each sleep before the toast is
        // checked.
        new Event(8024, 4).send();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
