/*
 * Observes the ad-list request. On errcode 10000, the data is parsed as a list of Advertisement,
 * and only the first entry is opened in WebBrowserWithTitleForAdWebActivity. Other errcodes, an
 * empty list and stream errors open nothing.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.ixtetro.ttqian.data.bean.Advertisement;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleForAdWebActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MallInterface$32 implements Observer {
    final MallInterface owner;

    MallInterface$32(MallInterface owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(Object o) {
        onAdListResult((ApiResponse) o);
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }

    public void onAdListResult(ApiResponse response) {
        if (response.getErrcode() == 10000) {
            List<Advertisement> ads = JSONArray.parseArray(response.getData().toString(), Advertisement.class);
            if (ads.size() > 0) {
                Intent intent = new Intent(this.owner.mActivity, WebBrowserWithTitleForAdWebActivity.class);
                intent.putExtra("intent_param_url", ads.get(0).getUrl());
                intent.putExtra("ad_id", ads.get(0).getId());
                intent.putExtra("is_jump", 3);
                // The activity is started for a result with request code 105, so the activity's
                // onActivityResult receives it under 105. The extras carry the ad's url and id,
                // plus is_jump set to 3.
                this.owner.mActivity.startActivityForResult(intent, 105);
            }
        }
    }
}
