/*
 * A Runnable that, when run, calls syncTaobaoOrders() on the owner's mBaseView.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$22 implements Runnable {
    final MallInterface owner;

    MallInterface$22(MallInterface owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.mBaseView.syncTaobaoOrders();
    }
}
