package com.ixtetro.ttqian.userinfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.util.Log;

import com.ixtetro.ttqian.data.bean.WithdrawInfo;
import com.ixtetro.ttqian.data.network.ApiResponse;

// Receives the withdraw info and hands it to the activity
class WithdrawActivity$1 implements Observer {
    final  WithdrawActivity activity;
    WithdrawActivity$1( WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object response) {
        // Every emitted item must be an ApiResponse; anything else throws ClassCastException.
        handleWithdrawInfo((ApiResponse) response);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

    public void handleWithdrawInfo(ApiResponse response) {
        Log.e("WithdrawActivity", "getWithdrawInfo onNext: " + response.getErrcode() + " " + String.valueOf(response.getData()));
        // Only errcode 10000 stores data and refreshes the views. Other codes keep the previous
        // info shown.
        if (response.getErrcode() == 10000) {
            this.activity.withdrawInfo = response.getData(WithdrawInfo.class);

            this.activity.updateViews();
        }
    }
}
