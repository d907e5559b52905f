/*
 * Handles the reply to a sand reward claim. Codes 10000 and 16003 both parse a SandBean and pass
 * its amount, with the jump type, to showSandReward. Completion of the request sends Event 1008.
 */
package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.SandBean;
import com.ixtetro.ttqian.data.network.ApiResponse;

class MainActivity$24 implements Observer {
    final MainActivity activity;
    final int jumpType;

    MainActivity$24(MainActivity this$0, int jumpType) {
        this.activity = this$0;
        this.jumpType = jumpType;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleSandReward((ApiResponse) o);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // onComplete runs even when the handler returned early for a destroyed activity, so event
        // 1008 is still sent. Under RxJava it is not called after onError.
        Event event = new Event(1008);
        event.send();
    }

    public void handleSandReward(ApiResponse response) {
        // Stops UI work for a reply that arrives after the activity is destroyed.
        if (activity.isDestroyed()) {
            return;
        }
        if (response.getErrcode() == 10000) {
            //领取成功
            SandBean sandBean = response.getData(SandBean.class);
            activity.showSandReward(jumpType, sandBean.getSand() + "");
        } else if (response.getErrcode() == 16003) {
            SandBean sandBean = response.getData(SandBean.class);
            activity.showSandReward(jumpType, sandBean.getSand() + "");
        } else if (response.getErrcode() == 10004) {
        } else {
            int code = response.getErrcode();

        }
    }

}
