/*
 * Watches a video download started by SharePresenter.downloadVideo and acts only on its terminal
 * events. On completion it hands the saved file path to ShareHelper.shareVideo, with a target
 * package picked by shareType. On error it closes the progress dialog and shows a network-failure
 * toast.
 */
package com.ixtetro.funny.share;

import android.widget.Toast;

import com.ixtetro.ttqian.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ixtetro.share.ShareHelper;

class ShareAppObserver implements Observer {

    final int shareType;
    final SharePresenter owner;

    final String filePath;

    ShareAppObserver(SharePresenter presenter, int shareType, String filePath) {
        owner = presenter;
        this.shareType = shareType;
        this.filePath = filePath;
    }

    /**
     * The subscription handle and emitted items are ignored; only completion and error matter
     * here.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {

    }

    @Override
    public void onComplete() {
        ShareHelper helper;

        // Type 16 (from shareOther) and 64 (from shareInstagram) pick their packages, and any
        // other value, including 128 from shareWhatsApp, falls to the last branch.
        if (shareType == 16) {
            helper = new ShareHelper(owner.activity);
            // filePath is the timestamped .mp4 target that the Downloader wrote, so it exists by
            // the time the download completes.
            helper.shareVideo("com.facebook.katana", filePath);
        } else if (shareType == 64) {

            helper = new ShareHelper(owner.activity);
            helper.shareVideo("com.instagram.android", filePath);
        } else {
            helper = new ShareHelper(owner.activity);
            helper.shareVideo("com.whatsapp", filePath);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed download closes the wait dialog, which cannot be cancelled, and tells the user.
        owner.hideProgress();
        Toast.makeText(owner.activity, R.string.funny_home_net_fail, Toast.LENGTH_SHORT).show();
    }
}
