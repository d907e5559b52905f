package com.ixtetro.ttqian.userinfo;

import android.view.View;

import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.util2.MobileOperatorUtil;
import com.ixtetro.util2.ToastUtil;

class BindPhoneActivity$2 implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneActivity$2(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed number is stored on the activity because the bind step later sends this same
        // value with the code.
        activity.phoneNumber = activity.mPhoneEditText.getText().toString().trim();
        // An invalid number stops here with a tip, and no request is made.
        if (!MobileOperatorUtil.isMobileNumber(activity.phoneNumber)) {
            ToastUtil.show(activity, activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_errtip));
            return;
        }
        TokenManager.getInstance().uploadTokens(new BindPhoneActivity$2$1(this), activity.phoneNumber);
    }
}
