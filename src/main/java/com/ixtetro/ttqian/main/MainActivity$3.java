package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ixtetro.ttqian.data.bean.MasterCenterInfo;
import com.ixtetro.ttqian.data.network.ApiResponse;

/**
 * Result of the user's data asked for today's tribute: on 10000 the tribute is shown on the main
 * screen; other codes and errors leave the tribute hidden.
 */
class MainActivity$3 implements Observer {
    final MainActivity activity;

    MainActivity$3(MainActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        handleMyData((ApiResponse) o);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void handleMyData(ApiResponse response) {
        if (activity.isDestroyed() || response.getErrcode() != 10000) {
            return;
        }
        MasterCenterInfo info = response.getData(MasterCenterInfo.class);
        if (info != null) {
            activity.showTribute(info.getTribute());
        }
    }
}
