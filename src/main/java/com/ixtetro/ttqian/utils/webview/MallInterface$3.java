/*
 * Observes the Taoke URL request. The raw JSON string goes through onTaokeUrlResult, which reports
 * to the page through getTaokeUrlSuccess or getTaokeUrlFailed. A stream error also calls
 * getTaokeUrlFailed. Nothing is sent while the owner's WebView is null.
 */
package com.ixtetro.ttqian.utils.webview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MallInterface$3 implements Observer {
    final MallInterface owner;

    public void onSubscribe(Disposable d) {
    }

    MallInterface$3(MallInterface owner) {
        this.owner = owner;
    }

    public void onComplete() {
    }

    public void onNext(Object o) {
        onTaokeUrlResult((String) o);
    }

    public void onError(Throwable e) {
        if (this.owner.mWebView != null) {
            // The message is JSON-encoded so it reaches the JavaScript as a quoted string. A null
            // Throwable sends an empty string.
            this.owner.mWebView.loadUrl("javascript:getTaokeUrlFailed(" + JSON.toJSONString(e != null ? e.getMessage() : "") + ")");
        }
    }

    public void onTaokeUrlResult(String response) {
        if (this.owner.mWebView != null) {
            JSONObject resObj = JSON.parseObject(response);
            int errCode = resObj.getIntValue("status_code");
            if (errCode == 200) {
                JSONObject dataObj = resObj.getJSONObject("data");
                // Encoded as a JS string literal so server data cannot break out of the call
                this.owner.mWebView.loadUrl("javascript:getTaokeUrlSuccess(" + JSON.toJSONString(dataObj.getString("couponLike")) + ")");
                return;
            }
            // Any status other than 200 is passed as a bare number, so 404 gives
            // getTaokeUrlFailed(404). A missing status_code reads as 0.
            this.owner.mWebView.loadUrl("javascript:getTaokeUrlFailed(" + errCode + ")");
        }
    }
}
