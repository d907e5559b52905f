/*
 * UI-thread step of a progress report: it hides the presenter's wait dialog only when its flag is
 * true, and DownloadProgressListener sets that flag from isChunked.
 */
package com.ixtetro.funny.share;

class ProgressFinishRunnable implements Runnable {

    final boolean finished;
    final DownloadProgressListener outer;

    ProgressFinishRunnable(DownloadProgressListener outer, boolean finished) {
        this.outer = outer;
        this.finished = finished;
    }

    @Override
    public void run() {
        if (finished) {
            outer.presenter.hideProgress();
        }
    }
}
