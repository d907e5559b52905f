/*
 * Handles the reply to a task-reward claim. Codes 10000 and 16003 both raise the stored newcomer
 * progress by one per-task step and toast the granted sand. Only 10000 also schedules handler
 * message 12. Errors and other codes change nothing.
 */
package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.SandBean;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.view.TwoLineToast;

class MainActivity$20 implements Observer {
    final MainActivity activity;

    MainActivity$20(MainActivity this$0) {
        this.activity = this$0;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleTaskReward((ApiResponse) o);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void handleTaskReward(ApiResponse response) {
        // Skips all UI work once the activity is destroyed, so no toast or handler message targets
        // a dead activity.
        if (activity.isDestroyed()) {
            return;
        }
        if (response.getErrcode() == 10000) {
            //领取成功
            VariableManager.INSTANCE.setNewcomerProgress(VariableManager.INSTANCE.getNewcomerProgress() + VariableManager.INSTANCE.getNewcomerEachPer());
            SandBean sandBean = response.getData(SandBean.class);
            TwoLineToast.makeText(activity, "任务奖励", "+" + sandBean.getSand()).show();
            // Message 12 is delayed 1500 ms so it follows the toast. The 16003 branch shows the
            // same toast but posts no message.
            activity.mHandler.sendEmptyMessageDelayed(12, 1500);
        } else if (response.getErrcode() == 16003) {
            VariableManager.INSTANCE.setNewcomerProgress(VariableManager.INSTANCE.getNewcomerProgress() + VariableManager.INSTANCE.getNewcomerEachPer());
            SandBean sandBean = response.getData(SandBean.class);
            TwoLineToast.makeText(activity, "任务奖励", "+" + sandBean.getSand()).show();
        } else if (response.getErrcode() == 10004) {
        } else {
            int code = response.getErrcode();
        }
    }

}
