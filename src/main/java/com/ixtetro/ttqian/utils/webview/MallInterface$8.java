/*
 * Reports successful trades with short toasts on the application context: one for an add-to-cart
 * result, and one for a payment result that lists the paid order numbers. Failures produce no
 * message.
 */
package com.ixtetro.ttqian.utils.webview;

import android.widget.Toast;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.ixtetro.ttqian.TtApplication;

class MallInterface$8 implements AlibcTradeCallback {
    final MallInterface mallInterface;

    MallInterface$8(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            // The literal 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(TtApplication.getAppContext(), "加购成功", 0).show();
        } else if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
            // paySuccessOrders is joined to the text by string concatenation, so the toast shows
            // its string form.
            Toast.makeText(TtApplication.getAppContext(), "支付成功,成功订单号为" + tradeResult.payResult.paySuccessOrders, 0).show();
        }
    }
}
