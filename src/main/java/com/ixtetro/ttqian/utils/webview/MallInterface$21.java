/*
 * A Runnable tied to a MallInterface whose run method executes no code.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$21 implements Runnable {
    final MallInterface owner;

    MallInterface$21(MallInterface owner) {
        this.owner = owner;
    }

    public void run() {
    }
}
