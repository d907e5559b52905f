/*
 * Bridge object for page scripts: setTaobaoOrders turns the order id strings into longs and sends
 * them with the current user id through ProductDataFacade. It then shows a toast and calls a
 * success or failure function in the page. setTaobaoUrls accepts calls but does nothing.
 */
package com.ixtetro.ttqian.coupon;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixtetro.ttqian.data.facade.ProductDataFacade;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaobaoOrderInterface {

    Activity mActivity;
    WebView mWebView;

    public TaobaoOrderInterface(Activity activity, WebView wv) {
        mActivity = activity;
        mWebView = wv;
    }

    @JavascriptInterface
    public void setTaobaoOrders(String[] orders) {

        // A null or empty array only shows a toast; no request is made and the page gets no
        // callback.
        if (null == orders || 0 == orders.length) {
            ToastUtil.show(mActivity, mActivity.getString(2131624412));
            return;
        }
        List<Long> mList = new ArrayList<>();
        for (String s : orders) {
            // Each entry must parse as a decimal long; a single bad entry throws before any
            // request is sent.
            mList.add(Long.parseLong(s));
        }
        ProductDataFacade.getInstance().fetchProducts(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ApiResponse o) {
                // Only errcode 10000 counts as success; any other code, like an error in onError,
                // calls syncTaobaoOrdersFailed.
                if (o.getErrcode() == 10000) {
                    ToastUtil.show(mActivity, mActivity.getString(2131624609));
                    mWebView.loadUrl("javascript:syncTaobaoOrdersSuccess()");
                } else {
                    ToastUtil.show(mActivity, mActivity.getString(2131624608));
                    mWebView.loadUrl("javascript:syncTaobaoOrdersFailed()");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(mActivity, mActivity.getString(2131624608));
                mWebView.loadUrl("javascript:syncTaobaoOrdersFailed()");
            }

            @Override
            public void onComplete() {

            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), mList);
    }


    @JavascriptInterface
    public void setTaobaoUrls(String[] orderUrls) {

    }
}
