/*
 * Click handler that copies the red-envelope share link to the clipboard instead of sharing it. It
 * logs a click event, builds the same invite link as the share handlers, stores it as plain text,
 * shows a toast and closes the passed dialog last.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.ToastUtil;

class MallInterface$40 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$40(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.onEventWithValue("任务模块", "点击今日现金红包", "点击复制链接");
        // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
        // ClipboardManager holds.
        ClipboardManager cmb = (ClipboardManager) this.mallInterface.mActivity.getSystemService("clipboard");
        StringBuilder append = new StringBuilder().append("https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=").append(this.mallInterface.getMyInviteCode()).append("&type=2&avatar=");
        // Same avatar choice as the share handlers: the Weixin account portrait when getUwx is
        // non-null, else the profile portrait.
        String portrait = VariableManager.INSTANCE.getUserInfo().getUwx() == null ? VariableManager.INSTANCE.getUserInfo().getPortrait() : VariableManager.INSTANCE.getUserInfo().getUwx().getPortrait();
        cmb.setPrimaryClip(ClipData.newPlainText("Label", append.append(portrait).toString()));
        ToastUtil.show(this.mallInterface.mActivity, "复制成功");
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
