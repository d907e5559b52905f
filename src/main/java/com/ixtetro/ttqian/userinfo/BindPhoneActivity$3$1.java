package com.ixtetro.ttqian.userinfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.ToastUtil;

class BindPhoneActivity$3$1 implements Observer{
        final BindPhoneActivity$3 listener;

        BindPhoneActivity$3$1(BindPhoneActivity$3 listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        public void handleResponse(ApiResponse response) {
            // On success the cached user gets the stored phone number and is saved before the
            // screen closes. The return skips the failure toast.
            if (response.getErrcode() == 10000) {
                User user = VariableManager.INSTANCE.getUserInfo();
                user.setPhone(listener.activity.phoneNumber);
                VariableManager.INSTANCE.saveUserInfo(user);
                ToastUtil.show(listener.activity, listener.activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_suc));
                listener.activity.finish();
                return;
            }
            // 21029 shows txt_verifycode_outofdate and 21039 shows txt_verifycode_mismatch. Any
            // other code shows the generic bind failure text.
            ToastUtil.show(listener.activity, response.getErrcode() == 21029 ? listener.activity.getString(com.ixtetro.ttqian.R.string.txt_verifycode_outofdate) : (response.getErrcode() == 21039 ? listener.activity.getString(com.ixtetro.ttqian.R.string.txt_verifycode_mismatch) : listener.activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_failed)));
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.show(listener.activity, listener.activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_failed));
        }

    @Override
    public void onNext(Object response) {
        handleResponse((ApiResponse) response);
    }


}
