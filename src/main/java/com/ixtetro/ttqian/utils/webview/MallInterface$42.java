/*
 * Click handler for the invite-friends Weixin share: it closes the passed dialog, then shares a
 * different page from the red-envelope handlers. That link uses type=1 and has no avatar, so no
 * account portrait is needed.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.share.ShareHelper;

class MallInterface$42 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$42(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // The link holds only the invite code from the enclosing object.
        new ShareHelper(this.mallInterface.mActivity).shareWebToWeixin(1, this.mallInterface.mActivity, "80%的人都不知道的赚钱秘籍，我只跟你说哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/red_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=1", "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 0, new MallInterface$42$1(this));
    }
}
