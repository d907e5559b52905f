package com.ixtetro.funny.share;

import com.download.ProgressListener;

class DownloadProgressListener implements ProgressListener {

    /** Set when built for the story share dialog; null otherwise. */
    final StoryShareDialogPresenter presenter;
    /** Set when built for the share poster; null otherwise. */
    final SharePresenter owner;

    DownloadProgressListener(StoryShareDialogPresenter presenter){
        this.presenter = presenter;
        this.owner = null;
    }

    DownloadProgressListener(SharePresenter presenter) {
        this.presenter = null;
        owner = presenter;
    }

    @Override
    public void onProgress(long progress, long total, boolean isChunked) {
        // The dialog must be touched on the UI thread, so every report is posted there; isChunked
        // serves as the finish flag.
        if (presenter != null) {
            presenter.activity.runOnUiThread(new ProgressFinishRunnable(this, isChunked));
        } else {
            owner.activity.runOnUiThread(new DownloadProgressRunnable(this, isChunked));
        }
    }

}
