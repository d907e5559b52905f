/*
 * Serves as another trade callback handed over by MallInterface; failures are dropped, and a
 * success is only checked for cart or pay type, so no trade outcome reaches the user or the page
 * through this callback.
 */
package com.ixtetro.ttqian.utils.webview;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

class MallInterface$6 implements AlibcTradeCallback {
    final MallInterface mallInterface;

    MallInterface$6(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
            return;
        }
        if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {
        }
    }
}
