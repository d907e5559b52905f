/*
 * Takes the result of an RxJava subscription: onNext casts each item to ApiResponse and passes it
 * to handleSignResponse, which branches on the error code. On 10000 it marks the user signed with
 * the current time in VariableManager, shows a toast, logs a statistics event and opens the
 * activity's reward dialog with the DailySand values. It then hides tagSignMain and sends
 * EVENT_UPDATE_TASK. On 21066 it only records the signed state and shows a toast, and any other
 * code changes nothing.
 */
package com.ixtetro.ttqian.main;

import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ixtetro.ttqian.data.bean.DailySand;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.ToastUtil;

class MainActivity$6 implements Observer {

    final MainActivity activity;

    MainActivity$6(MainActivity mainActivity) {
        this.activity = mainActivity;

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object apiResponse) {
        // The cast assumes the stream emits ApiResponse, so any other item type throws
        // ClassCastException here.
        handleSignResponse((ApiResponse) apiResponse);

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void handleSignResponse(ApiResponse response) {
        if (response.getErrcode() == 10000) {
            VariableManager.INSTANCE.setUserSigned(true);
            VariableManager.INSTANCE.setUserSignTime(System.currentTimeMillis());
            ToastUtil.show(activity, "签到成功");
            // Neither the parsed DailySand nor its nested getSand() result is null-checked before
            // the day and sand values are read below.
            DailySand sand = response.getData(DailySand.class);

            StatisticsUtils.onEventWithValue("任务模块", "点击：签到", "" + sand.getDay());

            activity.showSignRewardDialog("" + sand.getDay(), "" + sand.getSand().getSand(), "" + sand.getSand().getExtra(),
                    sand.getSand().getRp() + "");

            activity.tagSignMain.setVisibility(View.GONE);
            new Event(Event.EVENT_UPDATE_TASK).send();
        } else if (response.getErrcode() == 21066) {
            VariableManager.INSTANCE.setUserSigned(true);
            VariableManager.INSTANCE.setUserSignTime(System.currentTimeMillis());
            ToastUtil.show(activity, "今天已经签过了");
        }
    }
}
