/*
 * First stage of the group invite load. Glide tries the locally saved file, and a hit goes to the
 * callback unchanged. A miss lands in onLoadFailed, which requests the network url into a
 * GroupInviteFrameTarget. That target holds this object to reach the callback and the file
 * location.
 */
package com.ixtetro.ttqian.referer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.TtApplication;

final class GroupInviteImageTarget extends SimpleTarget<Bitmap> {

    final ImageCallback callback;
    final String url;
    final String directory;
    final String fileName;

    GroupInviteImageTarget(ImageCallback callback, String url, String directory, String fileName) {
        super();

        this.callback = callback;
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        callback.onSuccess(bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Uses the application context, so the retry is not bound to the lifecycle of whichever
        // screen started the load.
        GlideApp
                .with(TtApplication.getAppContext())
                .asBitmap()
                .load(url)
                .into(new GroupInviteFrameTarget(this));
    }

}
