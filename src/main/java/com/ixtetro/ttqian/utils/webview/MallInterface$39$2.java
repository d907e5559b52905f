/*
 * Completion callback for the QQ share in MallInterface$39's second branch, used when Weixin
 * account info exists; it logs the same event as MallInterface$39$1.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class MallInterface$39$2 implements ShareCallback {
    final MallInterface$39 parent;

    MallInterface$39$2(MallInterface$39 parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "QQ邀请", "分享成功");
    }
}
