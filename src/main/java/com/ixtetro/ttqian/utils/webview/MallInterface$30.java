/*
 * Observes the get-task request. Every response, whatever its errcode, is logged and followed by
 * Event 1015, so listeners must not take 1015 as proof of success. A stream error is only logged,
 * and no event is sent in that case.
 */
package com.ixtetro.ttqian.utils.webview;

import android.util.Log;

import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.network.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MallInterface$30 implements Observer {
    final MallInterface owner;

    MallInterface$30(MallInterface owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(Object o) {
        onGetTaskResult((ApiResponse) o);
    }

    public void onError(Throwable e) {
        Log.e("MallInterface", "getTask onError: " + e.getMessage());
    }

    public void onComplete() {
    }

    public void onGetTaskResult(ApiResponse apiResponse) {
        Log.e("MallInterface", "getTask onNext: " + String.valueOf(apiResponse.getData()));
        new Event(1015).send();
    }
}
