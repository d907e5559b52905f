/*
 * Click handler that closes the passed dialog and shares the invite page to QQ, with type=1 and
 * only the invite code in the link; it is the QQ counterpart of MallInterface$42, with identical
 * texts.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.share.ShareHelper;

class MallInterface$43 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$43(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        new ShareHelper(this.mallInterface.mActivity).shareWebToQQ(this.mallInterface.mActivity, "80%的人都不知道的赚钱秘籍，我只跟你说哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/red_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=1", "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 0, new MallInterface$43$1(this));
    }
}
