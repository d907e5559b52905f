package com.ixtetro.ttqian.coupon;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The "my Taobao orders" page (declared screen): the shop SDK opens no orders page here (no Taobao login), the
 * screen stays with its bridge; when the orders page reports order ids they are saved for the user on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TaobaoOrdersActivityTest {

    @Test
    public void theOrdersPageWaitsForTheShopAndReportedOrdersAreSaved() throws Exception {
        User user = MineTestSupport.login("taobao-orders-page-openid", "订单页用户");
        TaobaoOrdersActivity screen = Robolectric.buildActivity(TaobaoOrdersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the shop SDK answers: not available
        WebView webView = screen.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertNull(web.getLastLoadedUrl());
        assertEquals(View.GONE, screen.findViewById(R.id.laout_error).getVisibility());

        TaobaoOrderInterface orders = (TaobaoOrderInterface) web.getJavascriptInterface("MallInterface");
        orders.setTaobaoOrders(new String[]{"500100200", "500100201", "500100202"});
        idleUntil(() -> "javascript:syncTaobaoOrdersSuccess()".equals(web.getLastLoadedUrl()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.taobao_orders_sync_success), ShadowToast.getTextOfLatestToast());
        assertEquals(3, page("shtj/mall/save_taobao_ids", params(user.getId())).getJSONObject("data").getIntValue("total"));
    }
}
