/*
 * Listens to the owner's redEnvelopeDialog1. Share dismisses the dialog and shares a web page to
 * Weixin through ShareHelper. The share uses a fixed title, description and thumbnail, plus a link
 * that carries the user's invite code and avatar. The share callback later reports success to the
 * page. Close dismisses the dialog and logs an analytics event.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.RedEnvelopeShareListener;

class MallInterface$26 implements RedEnvelopeShareListener {
    final MallInterface owner;

    MallInterface$26(MallInterface owner) {
        this.owner = owner;
    }

    public void share() {
        if (this.owner.redEnvelopeDialog1 != null && this.owner.redEnvelopeDialog1.isShowing()) {
            this.owner.redEnvelopeDialog1.dismiss();
        }
        // When getUwx() is null, the avatar in the link comes from the user info's own portrait;
        // otherwise it comes from the uwx portrait. The two branches are otherwise identical, and
        // their callbacks do the same thing.
        if (VariableManager.INSTANCE.getUserInfo().getUwx() == null) {
            new ShareHelper(this.owner.mActivity).shareWebToWeixin(1, this.owner.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.owner.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getPortrait(), "https://images.shop.example/app/ttq/icon_link_redpacket.png", 2131492864, new MallInterface$26$1(this));
            return;
        }
        new ShareHelper(this.owner.mActivity).shareWebToWeixin(1, this.owner.mActivity, "拜托，拜托，帮我拆一下嘛！你也能领到最高18元现金哦～", "进来就送最高18元新人现金红包，还有各种现金奖励，提现秒到账，亲测有效", "https://h5.shop.example/h5/playmoney/task/envelope_share.html?invitecode=" + this.owner.getMyInviteCode() + "&type=2&avatar=" + VariableManager.INSTANCE.getUserInfo().getUwx().getPortrait(), "https://images.shop.example/app/ttq/icon_link_redpacket.png", 2131492864, new MallInterface$26$2(this));
    }

    public void close() {
        if (this.owner.redEnvelopeDialog1 != null && this.owner.redEnvelopeDialog1.isShowing()) {
            this.owner.redEnvelopeDialog1.dismiss();
        }
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "天降福利红包", "关闭");
    }
}
