/*
 * Runnable that, when built with finished set, closes the presenter's progress dialog through the
 * listener's owner; otherwise it does nothing.
 */
package com.ixtetro.funny.share;

class DownloadProgressRunnable implements Runnable {

    final DownloadProgressListener outer;
    final boolean finished;

    DownloadProgressRunnable(DownloadProgressListener outer, boolean finished) {
        this.outer = outer;
        this.finished = finished;
    }

    @Override
    public void run() {
        if (finished)
            outer.owner.hideProgress();
    }
}
