/*
 * Callback for the Alibc trade library: a completed trade arrives at onTradeSuccess as an
 * AlibcTradeResult, whose resultType is checked against the cart type first, and a failed one
 * arrives at onFailure as an int code and a message.
 */
package com.ixtetro.ttqian.utils.webview;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

class MallInterface$4 implements AlibcTradeCallback {
    final MallInterface mallInterface;

    MallInterface$4(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        if (!tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            tradeResult.resultType.equals(AlibcResultType.TYPEPAY);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
