/*
 * Click handler that closes the passed dialog and shares the red-envelope page to QQ through
 * shareWebToQQ, which takes no leading int, unlike the Weixin call. The avatar in the link comes
 * from the Weixin account info when getUwx is non-null, else from the profile portrait.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.data.account.VariableManager;

class MallInterface$39 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$39(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null dialog is skipped, and a dialog that is already hidden is not dismissed again.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Both branches attach a callback that logs a QQ share-success event.
        if (VariableManager.INSTANCE.getUserInfo().getUwx() == null) {
            new ShareHelper(this.mallInterface.mActivity).shareWebToQQ(this.mallInterface.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getPortrait(), "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 0, new MallInterface$39$1(this));
            return;
        }
        new ShareHelper(this.mallInterface.mActivity).shareWebToQQ(this.mallInterface.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getUwx().getPortrait(), "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 0, new MallInterface$39$2(this));
    }
}
