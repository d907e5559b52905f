/*
 * Completion callback for the invite-friends Weixin share in MallInterface$42; it logs a
 * share-success event under the invite-friends label rather than the red-envelope one.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class MallInterface$42$1 implements ShareCallback {
    final MallInterface$42 parent;

    MallInterface$42$1(MallInterface$42 parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
        StatisticsUtils.onEventWithParam("任务模块", "邀请好友", "微信邀请", "分享成功");
    }
}
