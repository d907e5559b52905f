package com.ixtetro.funny.share;

import com.download.ProgressListener;

class DownloadProgressListener implements ProgressListener {

    final StoryShareDialogPresenter presenter;

    DownloadProgressListener(StoryShareDialogPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onProgress(long progress, long total, boolean isChunked) {
        // The dialog must be touched on the UI thread, so every report is posted there; isChunked
        // serves as the finish flag.
        presenter.activity.runOnUiThread(new ProgressFinishRunnable(this, isChunked));
    }

}
