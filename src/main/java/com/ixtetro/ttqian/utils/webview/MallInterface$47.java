/*
 * Handles clicks on the copy-link button of the same share dialog: it logs a statistics event,
 * puts the invite link on the system clipboard as plain text, shows a confirmation toast and then
 * closes the dialog.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.ToastUtil;

class MallInterface$47 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$47(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "点击：复制链接", "");
        ClipboardManager myClipboard = (ClipboardManager) this.mallInterface.mActivity.getSystemService("clipboard");
        // The link is built the same way as in the SMS invite, so both share paths give the same
        // invitecode and type=1 parameters.
        ClipData myClip = ClipData.newPlainText("Label", "https://h5.app.example/h5/playmoney/task/red_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=1");
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.show(this.mallInterface.mActivity, "复制成功");
        // The dialog is dismissed last, after the toast, and only while it is still on screen, so
        // a dialog that is already closed is left alone.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
