/*
 * Completion callback for the QQ share in MallInterface$43; it logs a share-success event with the
 * same labels as the red-envelope QQ callbacks in MallInterface$39.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class MallInterface$43$1 implements ShareCallback {
    final MallInterface$43 parent;

    MallInterface$43$1(MallInterface$43 parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "QQ邀请", "分享成功");
    }
}
