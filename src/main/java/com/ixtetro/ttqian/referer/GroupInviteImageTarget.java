package com.ixtetro.ttqian.referer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a.i;
import com.bumptech.glide.f.b.c_2;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.TtApplication;

final class GroupInviteImageTarget extends i<Bitmap> {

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
    public void a(Bitmap bitmap, c_2<? super Bitmap> transition) {
        // The saved group card is already composed and is passed on as is.
        callback.onSuccess(bitmap);
    }

    @Override
    public void z(Drawable errorDrawable) {
        // The local file did not load: fetch url and compose frame B.
        GlideApp
                .with(TtApplication.getAppContext())
                .asBitmap()
                .load(url)
                .into(new GroupInviteFrameTarget(this));
    }

}
