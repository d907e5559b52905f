/*
 * Observes the sign-in request. Each ApiResponse goes through onSignResult, which records sign
 * state in VariableManager. On full success it also shows the reward dialog and calls getTasks()
 * on the page. Subscription, errors and completion are ignored, so a failed request changes
 * nothing.
 */
package com.ixtetro.ttqian.utils.webview;

import android.util.Log;

import com.ixtetro.ttqian.data.bean.DailySand;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MallInterface$28 implements Observer {
    final MallInterface owner;

    MallInterface$28(MallInterface owner) {
        this.owner = owner;
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(Object o) {
        onSignResult((ApiResponse) o);
    }

    public void onSignResult(ApiResponse apiResponse) {
        Log.e("MallInterface", "sign onNext errCode=" + apiResponse.getErrcode());
        if (apiResponse.getErrcode() == 10000) {
            VariableManager.INSTANCE.setUserSigned(true);
            VariableManager.INSTANCE.setUserSignTime(System.currentTimeMillis());
            // The newcomer sign event is logged at most once. It fires only while neither
            // isNewcomerTaskDone nor isLogNewsSign is set, and setLogNewsSign(true) then blocks it
            // from firing again.
            if (!(VariableManager.INSTANCE.isNewcomerTaskDone() || VariableManager.INSTANCE.isLogNewsSign())) {
                StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务-签到", "完成任务");
                VariableManager.INSTANCE.setLogNewsSign(true);
            }
            ToastUtil.showToast(this.owner.mActivity, "签到成功");
            DailySand dailySand = apiResponse.getData(DailySand.class);
            StatisticsUtils.onEventWithValue("任务模块", "点击：签到", "" + dailySand.getDay());
            // All four values are passed as strings, so day 3 with sand 10 becomes "3" and "10".
            this.owner.showSignRewardDialog("" + dailySand.getDay(), "" + dailySand.getSand().getSand(), "" + dailySand.getSand().getExtra(), "" + dailySand.getSand().getRp());
            this.owner.mActivity.runOnUiThread(new MallInterface$28$1(this));
        } else if (apiResponse.getErrcode() == 21066) {
            VariableManager.INSTANCE.setUserSigned(true);
            VariableManager.INSTANCE.setUserSignTime(System.currentTimeMillis());
        }
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
