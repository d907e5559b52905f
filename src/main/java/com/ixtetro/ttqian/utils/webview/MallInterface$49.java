/*
 * Listens to the invite-code input dialog held in MallInterface.inputInviteCodeDialog. close
 * dismisses that dialog when it is showing. confirm rejects an empty field with a toast and
 * otherwise, when a WebView exists, schedules MallInterface$49$1 on the UI thread, because WebView
 * calls must run there.
 */
package com.ixtetro.ttqian.utils.webview;

import android.text.TextUtils;

import com.ixtetro.ttqian.view.InputDialogListener;
import com.ixtetro.util2.ToastUtil;

class MallInterface$49 implements InputDialogListener {
    final MallInterface mallInterface;

    MallInterface$49(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void close() {
        if (this.mallInterface.inputInviteCodeDialog != null && this.mallInterface.inputInviteCodeDialog.isShowing()) {
            this.mallInterface.inputInviteCodeDialog.dismiss();
        }
    }

    @Override
    public void confirm() {
        // confirm leaves the dialog open in every case; in this listener only close dismisses it.
        if (TextUtils.isEmpty(this.mallInterface.inputInviteCodeDialog.getEditText().getText().toString())) {
            ToastUtil.show(this.mallInterface.mActivity, "请填写邀请码");
        } else if (this.mallInterface.mWebView != null) {
            this.mallInterface.mActivity.runOnUiThread(new MallInterface$49$1(this));
        }
    }
}
