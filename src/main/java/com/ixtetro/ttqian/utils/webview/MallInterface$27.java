/*
 * When run, builds and shows a ConfirmDialog whose title, message and button texts come from
 * string resources. The decline button is wired to MallInterface$27$1 and the accept button to
 * MallInterface$27$2.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.view.widget.ConfirmDialog;

class MallInterface$27 implements Runnable {
    final MallInterface owner;

    MallInterface$27(MallInterface owner) {
        this.owner = owner;
    }

    public void run() {
        ConfirmDialog d = new ConfirmDialog(this.owner.mActivity);
        d.setTitle(2131624512);
        d.setMessage(2131624480);
        d.setNegativeButton(2131624507, new MallInterface$27$1(this));
        d.setPositiveButton(2131624521, new MallInterface$27$2(this));
        d.create().show();
    }
}
