/*
 * Receives the finished poster for ImageShare.shareInternal and, instead of sharing it, posts
 * event 10008 with the bitmap as object and the file path as extra.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;

import com.ixtetro.ttqian.data.bean.Event;

class ImageInternalCallback implements ShareImageCallback {
    final ImageShare share;

    ImageInternalCallback(ImageShare share) {
        this.share = share;
    }

    @Override
    public void onImageReady(String path, Bitmap bitmap) {
        Event event = new Event(10008);
        event.setObject(bitmap);
        event.setExtra(path);
        event.send();
    }
}
