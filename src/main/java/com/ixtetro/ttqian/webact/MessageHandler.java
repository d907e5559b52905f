/*
 * Runs on the main looper and, when message 4 arrives, reads the order script from the app assets
 * and evaluates it in the owning activity's Taobao WebView.
 */
package com.ixtetro.ttqian.webact;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;

class MessageHandler extends Handler {
    final WebBrowserWithTitleActivity activity;

    MessageHandler(WebBrowserWithTitleActivity activity, Looper looper){
        super(looper);
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // Only message 4 is handled and any other value is ignored. The script's result goes to a
        // new ScriptResultCallback that is tied to this handler.
        switch (msg.what){
            case 4:
                // 订单页加载完成后注入抓取订单的脚本
                String result = AppUtil.readAssetText(TtApplication.getAppContext(), "h5/js/get_orders.js");
                activity.mTaobaowebView.evaluateJavascript(result, new ScriptResultCallback(this));
                break;
        }
    }
}
