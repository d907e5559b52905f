package com.ixtetro.funny.share;

import com.download.ProgressListener;

class DownloadProgressListener implements ProgressListener {

    final SharePresenter owner;

    DownloadProgressListener(SharePresenter presenter) {
        owner = presenter;
    }

    /**
     * Every report is posted with runOnUiThread, so the dialog is touched only on the UI thread,
     * whatever thread reports progress.
     */
    @Override
    public void onProgress(long current, long total, boolean done) {
        owner.activity.runOnUiThread(new DownloadProgressRunnable(this, done));
    }
}
