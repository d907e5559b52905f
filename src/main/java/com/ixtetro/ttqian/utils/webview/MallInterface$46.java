/*
 * Handles clicks on the SMS-invite button of a share dialog: it closes the dialog if it is still
 * showing, logs a statistics event, and opens the SMS composer with a prefilled message that
 * carries the user's invite link.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtetro.ttqian.utils.StatisticsUtils;

class MallInterface$46 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$46(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "点击：短信邀请", "分享成功");
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
        // "smsto:" with no number lets the user choose the recipient in the messaging app; the
        // body carries the invite code as the invitecode query parameter, followed by type=1.
        intent.putExtra("sms_body", "在这里看资讯、看视频，轻轻松松就赚到零花钱了，我用了一段时间了非常棒！推荐你试试，哈哈 弹弹钱·手机里的赚钱小神器 -躺着赚钱，免除风吹日晒！https://h5.app.example/h5/playmoney/task/red_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=1");
        this.mallInterface.mActivity.startActivity(intent);
    }
}
