/*
 * Observer for the withdrawal request started by MainActivity$10.confirm. Each ApiResponse goes
 * through handleMoneyResult, which records a statistics event and then either opens a fixed mall
 * page or shows a toast on the MainActivity reached through the enclosing listener. Errors are
 * logged and recorded with the same event parameters as the 21066 and 21054 branches.
 */
package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.util.Log;

import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.ToastUtil;

class MainActivity$10$1
        implements Observer {

    final MainActivity$10 activity;

    MainActivity$10$1(MainActivity$10 _pcls10) {
        activity = _pcls10;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(
            Throwable throwable) {
        Log.e("MainActivity", (new StringBuilder("getMoney onError: ")).append(throwable.getMessage()).toString());
        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u63D0\u73B0", "\u63D0\u73B0\u5931\u8D25");
    }

    @Override
    public void onSubscribe(
            Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        // The cast assumes every emitted item is an ApiResponse; any other type throws
        // ClassCastException before handling starts.
        handleMoneyResult((ApiResponse) obj);
    }

    public void handleMoneyResult(ApiResponse apiresponse) {
        // Only errcodes 10000, 21066 and 21054 are handled; any other code records nothing and
        // shows nothing.
        if (apiresponse.getErrcode() == 10000) {
            StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u63D0\u73B0", "\u5B8C\u6210\u6B64\u4EFB\u52A1");
            com.ixtetro.ttqian.utils.webview.BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/coupon/ubi_cash.html");
        } else if (apiresponse.getErrcode() == 21066) {
            StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u63D0\u73B0", "\u63D0\u73B0\u5931\u8D25");
            // activity.activity is the MainActivity held by the enclosing MainActivity$10, used
            // here as the toast's context.
            ToastUtil.show(activity.activity, "\u5DF2\u7ECF\u9886\u53D6\u8FC7\u4E86");
        } else if (apiresponse.getErrcode() == 21054) {
            StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u63D0\u73B0", "\u63D0\u73B0\u5931\u8D25");
            ToastUtil.show(activity.activity, "\u4EFB\u52A1\u672A\u5B8C\u6210");
        }
    }
}
