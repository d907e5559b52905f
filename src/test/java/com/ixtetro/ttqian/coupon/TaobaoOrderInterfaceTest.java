package com.ixtetro.ttqian.coupon;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.ali.auth.third.core.model.Session;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.utils.webview.BridgePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The mall page asks to sync Taobao orders; the container loads the orders page in its hidden
 * web view with TaobaoOrderInterface, whose order script reports the order ids
 * (setTaobaoOrders) → mall save_taobao_ids → syncTaobaoOrdersSuccess in the mall page.
 */
@RunWith(RobolectricTestRunner.class)
public class TaobaoOrderInterfaceTest {

    static final String MALL = "com.ixtetro.ttqian.webact.MallBrowserActivity";
    static final String ORDERS = "https://h5.mall.example/h5/playmoney/coupon/orders.html";

    /** The mall page with a Taobao session asks to sync; returns the interface the orders page got. */
    private static TaobaoOrderInterface orderPage(BridgePage mall) {
        Session session = new Session();
        session.topExpireTime = "86400000";
        VariableManager.INSTANCE.saveTaobaoSession(session); // as the Taobao login stores it
        mall.call("syncTaobaoOrders");
        shadowOf(Looper.getMainLooper()).idle();
        WebView orders = mall.activity.findViewById(R.id.wv_taobao_webview);
        return (TaobaoOrderInterface) shadowOf(orders).getJavascriptInterface("MallInterface");
    }

    @Test
    public void ordersReportedByTheOrderPageAreSavedAndThePageIsTold() throws Exception {
        User user = MineTestSupport.login("taobao-orders-openid", "淘宝订单用户");
        BridgePage mall = BridgePage.open(MALL, ORDERS, "MallInterface");
        orderPage(mall).setTaobaoOrders(new String[]{"300100200", "300100201"});
        idleUntil(() -> "javascript:syncTaobaoOrdersSuccess()".equals(mall.lastScript()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.taobao_orders_sync_success), ShadowToast.getTextOfLatestToast());
        assertEquals(2, page("shtj/mall/save_taobao_ids", params(user.getId())).getJSONObject("data").getIntValue("total"));
    }

    /** Rule: an orders page without orders only tells the user; nothing is sent. */
    @Test
    public void noOrdersIsToldAndNothingIsSent() {
        MineTestSupport.login("taobao-none-openid", "无订单用户");
        BridgePage mall = BridgePage.open(MALL, ORDERS, "MallInterface");
        orderPage(mall).setTaobaoOrders(new String[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.taobao_orders_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(mall.lastScript().contains("syncTaobaoOrders"));
    }
}
