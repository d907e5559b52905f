/*
 * Shows the toasts that ToastUtil requests, running on the looper it is given, which in ToastUtil
 * is the main looper. It reads the "msg" and "len" keys written by ToastUtil.showToast. It reuses
 * one static Toast, updating its text and duration, and creates it from ToastUtil.mContext only
 * when none exists yet.
 */
package com.ixtetro.util2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {

    ToastHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bd = msg.getData();
        String str = bd.getString("msg");
        int len = bd.getInt("len");
        if (ToastUtil.toast != null) {
            ToastUtil.toast.setText(str);
            ToastUtil.toast.setDuration(len);
        } else {
            ToastUtil.toast = Toast.makeText(ToastUtil.mContext, str, len);
        }
        Logger.i("ToastUtil", "now show the toast with msg : " + str);
        ToastUtil.toast.show();
    }
}
