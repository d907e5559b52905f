/*
 * Completion callback for the Weixin share in MallInterface$38's first branch; it only logs a
 * share-success statistics event under the red-envelope task labels.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class MallInterface$38$1 implements ShareCallback {
    final MallInterface$38 parent;

    MallInterface$38$1(MallInterface$38 parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "微信邀请", "分享成功");
    }
}
