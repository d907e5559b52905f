/*
 * Button handler for the enclosing object's redEnvelopeDialog2. Share closes the dialog and sends
 * the red-envelope share page to Weixin, while close only dismisses it. The share link carries the
 * user's invite code and an avatar, taken from the Weixin account info when present and otherwise
 * from the profile.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.view.ShareAction2;

class MallInterface$37 implements ShareAction2 {
    final MallInterface mallInterface;

    MallInterface$37(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void share() {
        if (this.mallInterface.redEnvelopeDialog2 != null && this.mallInterface.redEnvelopeDialog2.isShowing()) {
            this.mallInterface.redEnvelopeDialog2.dismiss();
        }
        // getUwx decides the avatar source; both branches are otherwise the same call, so only the
        // portrait text in the link differs.
        if (VariableManager.INSTANCE.getUserInfo().getUwx() == null) {
            // The callback is null here, so no completion statistics are recorded for this share.
            new ShareHelper(this.mallInterface.mActivity).shareWebToWeixin(1, this.mallInterface.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getPortrait(), "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 2131492864, null);
            return;
        }
        new ShareHelper(this.mallInterface.mActivity).shareWebToWeixin(1, this.mallInterface.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.mallInterface.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getUwx().getPortrait(), "https://imgs.cdn.example/app/ttq/icon_link_redpacket.png", 2131492864, null);
    }

    @Override
    public void close() {
        if (this.mallInterface.redEnvelopeDialog2 != null && this.mallInterface.redEnvelopeDialog2.isShowing()) {
            this.mallInterface.redEnvelopeDialog2.dismiss();
        }
    }
}
