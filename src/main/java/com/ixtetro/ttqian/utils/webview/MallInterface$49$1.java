/*
 * Runs on the UI thread, posted by the invite-code dialog's confirm handler; it reads the typed
 * code and hands it to the page's commitInviteCode JavaScript function.
 */
package com.ixtetro.ttqian.utils.webview;

import android.util.Log;

import com.alibaba.fastjson.JSON;

class MallInterface$49$1 implements Runnable {
    final MallInterface$49 listener;

    MallInterface$49$1(MallInterface$49 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The text is read here at run time rather than passed in, so it reflects the field as it
        // is when the runnable runs.
        String inviteCode = this.listener.mallInterface.inputInviteCodeDialog.getEditText().getText().toString();
        Log.e("MallInterface", "run: inviteCode=" + inviteCode);
        // The code is passed as an escaped JS string literal
        this.listener.mallInterface.mWebView.loadUrl("javascript:commitInviteCode(" + JSON.toJSONString(inviteCode) + ")");
    }
}
