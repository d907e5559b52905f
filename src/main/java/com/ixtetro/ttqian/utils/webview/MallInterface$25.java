/*
 * Listens to the owner's redEnvelopeDialog. Share logs an analytics event, dismisses the dialog
 * and calls openBottomShare1 on the owner. Close dismisses the dialog and logs a second event.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.ShareListener;

class MallInterface$25 implements ShareListener {
    final MallInterface owner;

    MallInterface$25(MallInterface owner) {
        this.owner = owner;
    }

    public void share() {
        // This logs before the dismiss, whereas close logs after it. The two events share their
        // first three parameters and differ only in the last.
        StatisticsUtils.onEventWithParam(" \u4efb\u52a1\u6a21\u5757", "点击今日现金红包", "提醒弹窗", "点击确认");
        if (this.owner.redEnvelopeDialog != null && this.owner.redEnvelopeDialog.isShowing()) {
            this.owner.redEnvelopeDialog.dismiss();
        }
        this.owner.openBottomShare1();
    }

    public void close() {
        if (this.owner.redEnvelopeDialog != null && this.owner.redEnvelopeDialog.isShowing()) {
            this.owner.redEnvelopeDialog.dismiss();
        }
        StatisticsUtils.onEventWithParam(" \u4efb\u52a1\u6a21\u5757", "点击今日现金红包", "提醒弹窗", "点击取消");
    }
}
