/*
 * Listens to the owner's boxDialog. Both buttons dismiss the dialog if it is showing. Confirm then
 * calls getAds on the owner, while close instead posts MallInterface$31$1 to run
 * get_daily_money1() on the page.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.view.TwoButtonDialogListener;

class MallInterface$31 implements TwoButtonDialogListener {
    final MallInterface owner;

    MallInterface$31(MallInterface owner) {
        this.owner = owner;
    }

    public void confirm() {
        if (this.owner.boxDialog != null && this.owner.boxDialog.isShowing()) {
            this.owner.boxDialog.dismiss();
        }
        this.owner.getAds();
    }

    public void close() {
        if (this.owner.boxDialog != null && this.owner.boxDialog.isShowing()) {
            this.owner.boxDialog.dismiss();
        }
        this.owner.mActivity.runOnUiThread(new MallInterface$31$1(this));
    }
}
