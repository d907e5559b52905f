/*
 * First stage of the personal invite load. Glide tries the saved PNG for this url and type, and a
 * hit reaches the callback unchanged. On a miss, onLoadFailed downloads the url into an
 * InviteFrameTarget, which composes and saves the image.
 */
package com.ixtetro.ttqian.referer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.TtApplication;

final class InviteImageTarget extends SimpleTarget<Bitmap> {

    final ImageCallback callback;
    final String url;
    /**
     * Chooses the composition in InviteFrameTarget and is also part of the file name, so each type
     * keeps its own saved file.
     */
    final int type;
    final String directory;
    final String fileName;

    InviteImageTarget(ImageCallback callback, String url, int type, String directory, String fileName) {
        super();

        this.callback = callback;
        this.url = url;
        this.type = type;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        callback.onSuccess(bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        GlideApp
                .with(TtApplication.getAppContext())
                .asBitmap()
                .load(url)
                .into(new InviteFrameTarget(this));
    }

}
