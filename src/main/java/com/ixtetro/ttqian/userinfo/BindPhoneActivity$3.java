package com.ixtetro.ttqian.userinfo;

import android.view.View;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.util2.ToastUtil;

class BindPhoneActivity$3 implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneActivity$3(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String verifyCode = activity.mVerifyCodeEditText.getText().toString().trim();
        // Only a code of exactly four characters after trimming is sent. Anything else gets a
        // prompt.
        if (verifyCode.length() != 4) {
            ToastUtil.show(activity, activity.getString(com.ixtetro.ttqian.R.string.txt_input_verifycode));
            return;
        }
        // This sends activity.phoneNumber from the last send-code tap, not the current phone field
        // text. If no code was ever requested, it is still null.
        TokenManager.getInstance().uploadTokens(new BindPhoneActivity$3$1(this), VariableManager.INSTANCE.getUserInfo().getId(), activity.phoneNumber, verifyCode);
    }
}
