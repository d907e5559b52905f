/*
 * Handles an ad-list reply for a given jump type. The response data is parsed into Advertisement
 * objects and replaces the activity's adResultList. For jumpType 1 it then opens the ad at adCount
 * directly, and for jumpType 0 it shows an ad dialog. An empty list with jumpType 0, or any
 * non-success code, shows the wealth summary.
 */
package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.ixtetro.ttqian.data.bean.Advertisement;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleForAdWebActivity;

import java.util.List;

class MainActivity$23 implements Observer {
    final MainActivity activity;
    final int jumpType;

    MainActivity$23(MainActivity this$0, int jumpType) {
        this.activity = this$0;
        this.jumpType = jumpType;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleAds((ApiResponse) o);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void handleAds(ApiResponse response) {
        // A reply that arrives after the activity is destroyed is ignored, so no dialog or
        // activity starts.
        if (activity.isDestroyed()) {
            return;
        }
        if (response.getErrcode() == 10000) {
            try {
                Log.e("getAds", "onNext: " + response.getData().toString());
                // Parsing happens before the clear below, so a parse failure is caught at the end
                // and leaves the previous adResultList unchanged.
                List<Advertisement> list = JSONArray.parseArray(response.getData().toString(), Advertisement.class);
                // The stored list is replaced only when the reply holds at least one ad.
                if (list.size() > 0) {
                    activity.adResultList.clear();
                    if (jumpType == 1) {
                        // jumpType 1 keeps at most six ads. With 9 parsed ads it stores the first
                        // 6, while jumpType 0 stores all 9.
                        if (list.size() > 6) {
                            for (int j = 0; j < 6; j++) {
                                activity.adResultList.add(list.get(j));
                            }
                        } else {
                            activity.adResultList.addAll(list);
                        }
                    } else {
                        activity.adResultList.addAll(list);
                    }
                    if (jumpType == 1) {
                        Intent intent = new Intent(activity, WebBrowserWithTitleForAdWebActivity.class);
                        // The ad is read from the freshly parsed list at adCount. If adCount is
                        // out of range, the exception is caught below and nothing opens.
                        intent.putExtra("intent_param_url", list.get(activity.adCount).getUrl());
                        intent.putExtra("ad_id", list.get(activity.adCount).getId());
                        intent.putExtra("is_jump", jumpType);
                        activity.startActivityForResult(intent, 104);
                    } else if (jumpType == 0) {
                        activity.showAdDialog(list.get(activity.adCount).getId(), list.get(activity.adCount).getUrl(), jumpType);
                    }
                } else {
                    // An empty list with jumpType 1 does nothing at all.
                    if (jumpType == 0) {
                        activity.showWealthSummary();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A non-success code shows the summary whatever the jump type.
            activity.showWealthSummary();
        }
    }

}
