package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Banner;
import com.ixtetro.ttqian.data.network.ApiResponse;

/**
 * Result of the app's messages asked for at the start (common load_messges): on 10000 they are
 * kept with VariableManager.saveIxtetroMessages, where the pages read them (the Mine daily popup
 * ad, the ad links); other codes and errors keep the messages kept before.
 */
class MainActivity$4 implements Observer {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getErrcode() == 10000) {
            VariableManager.INSTANCE.saveIxtetroMessages(JSON.parseArray(response.getData().toString(), Banner.class));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
