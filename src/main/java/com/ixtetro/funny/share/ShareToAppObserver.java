/*
 * Observes a video download started by StoryShareDialogPresenter and, once it completes, shares
 * the downloaded file to an app package chosen by shareType.
 */
package com.ixtetro.funny.share;

import android.widget.Toast;

import com.ixtetro.ttqian.R;
import com.ixtetro.share.ShareHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ShareToAppObserver implements Observer<Object> {

    final StoryShareDialogPresenter presenter;
    final String videoFileName;
    final int shareType;

    ShareToAppObserver(StoryShareDialogPresenter presenter, int shareType, String videoFileName) {
        this.presenter = presenter;
        this.shareType = shareType;
        this.videoFileName = videoFileName;
    }

    /**
     * Subscription and item events are ignored; only the end of the stream matters.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onError(Throwable e) {
        // A failed download closes the wait dialog, which cannot be cancelled, and tells the user.
        presenter.hideProgress();
        Toast.makeText(presenter.activity, R.string.funny_home_net_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        // Types 16 and 64 each select a fixed package; any other value, including the 128 used for
        // the default share, falls through to the last one.
        if (shareType == 16) {
            new ShareHelper(presenter.activity).shareVideo("com.facebook.katana", videoFileName);
        } else if (shareType == 64) {
            new ShareHelper(presenter.activity).shareVideo("com.instagram.android", videoFileName);
        } else {
            new ShareHelper(presenter.activity).shareVideo("com.whatsapp", videoFileName);
        }
    }
}
