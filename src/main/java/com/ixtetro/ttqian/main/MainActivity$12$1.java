/*
 * Observer for the request started in case 0 of MainActivity$12.confirm; each ApiResponse is
 * logged, then routed by errcode to the mine tab or a toast on the MainActivity held by the
 * enclosing listener.
 */
package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.util.Log;

import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.ToastUtil;

class MainActivity$12$1
        implements Observer {

    final MainActivity$12 activity;

    MainActivity$12$1(MainActivity$12 _pcls12) {
        activity = _pcls12;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(
            Throwable throwable) {
        // Errors are only logged here; no statistics event or toast follows.
        Log.e("MainActivity", (new StringBuilder("getMoney onError: ")).append(throwable.getMessage()).toString());
    }

    @Override
    public void onSubscribe(
            Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        handleMoneyResult((ApiResponse) obj);
    }

    public void handleMoneyResult(ApiResponse apiresponse) {
        // getData() is logged before errcode is checked, so it may be null here.
        Log.e("MainActivity", (new StringBuilder("getMoney onNext: ")).append(String.valueOf(apiresponse.getData())).toString());
        // Only 10000 switches tabs; 21066 and 21054 show different toasts, and any other errcode
        // is logged above but otherwise ignored.
        if (apiresponse.getErrcode() == 10000)
            activity.activity.showMineTab();
        else if (apiresponse.getErrcode() == 21066)
            ToastUtil.show(activity.activity, "\u5DF2\u7ECF\u9886\u53D6\u8FC7\u4E86");
        else if (apiresponse.getErrcode() == 21054)
            ToastUtil.show(activity.activity, "\u4EFB\u52A1\u672A\u5B8C\u6210");
    }
}
