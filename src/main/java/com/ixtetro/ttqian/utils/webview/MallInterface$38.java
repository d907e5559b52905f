/*
 * Click handler for a share dialog button: it closes the dialog passed in, then shares the
 * red-envelope page to Weixin with a callback that logs success. The link and texts match
 * MallInterface$37, but the last int argument is 0 and a callback is attached.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.data.account.VariableManager;

class MallInterface$38 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$38(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the share call starts; a null dialog is simply skipped.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Each branch builds its own callback instance, and the two record identical events.
        if (VariableManager.INSTANCE.getUserInfo().getUwx() == null) {
            new ShareHelper(this.mallInterface.mActivity).shareWebToWeixin(1, this.mallInterface.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getPortrait(), "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 0, new MallInterface$38$1(this));
            return;
        }
        new ShareHelper(this.mallInterface.mActivity).shareWebToWeixin(1, this.mallInterface.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getUwx().getPortrait(), "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 0, new MallInterface$38$2(this));
    }
}
