package com.ixtetro.ttqian.referer.input;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.widget.Toast;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.bean.constant.ErrorCodes;
import com.ixtetro.ttqian.data.bean.User;

/**
 * Observer for the submit request. Holds the user object and the referer captured when submit was
 * pressed.
 */
class InputRefererActivity$1 implements Observer {
    final InputRefererActivity activity;
    final User userInfo;
    final String referer;

    InputRefererActivity$1(InputRefererActivity activity, User userInfo, String referer) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.referer = referer;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        ApiResponse response = (ApiResponse) o;
        handleResponse(response);
    }

    @Override
    public void onComplete() {
        // Dismisses the progress dialog on success; onError dismisses it on failure.
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissProgressDialog();
        Toast.makeText(activity, R.string.error_operation_unknow, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only codes 10000 and 21038 go on to save the user, set RESULT_OK and finish. Every other
     * code shows a toast and keeps the screen open.
     */
    public void handleResponse(ApiResponse response) {

        if (response.getErrcode() == 10000) {
            Toast.makeText(activity, R.string.bind_referer_sucess, Toast.LENGTH_SHORT).show();
            userInfo.setReferer(referer);

        } else if (response.getErrcode() == ErrorCodes.FIRST_CODE) {
            Toast.makeText(activity, R.string.not_found_user, Toast.LENGTH_SHORT).show();
            return;
        } else if (response.getErrcode() == ErrorCodes.NEXT_CODE) {
            Toast.makeText(activity, R.string.referer_use_fail, Toast.LENGTH_SHORT).show();
            return;
        } else if (response.getErrcode() == 21038) {
            Toast.makeText(activity, R.string.exist_referer_cannot_change, Toast.LENGTH_SHORT).show();
            // For 21038 the referer already bound stays in place. The response data, read as a
            // String, replaces the local referer.
            String originReferer = response.getData(String.class);
            userInfo.setReferer(originReferer);
        } else {
            Toast.makeText(activity, R.string.error_operation_unknow, Toast.LENGTH_SHORT).show();
            return;
        }

        // Saves the same User instance captured at submit time.
        VariableManager.INSTANCE.saveUserInfo(userInfo);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
