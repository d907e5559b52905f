/*
 * Posted from SharePresenter.showShareCard to capture the share card after it has been laid out.
 * It reads the card's drawing cache, scales it and saves it as a JPEG. It then delivers the result
 * either as event 10008 or to the callback, and finally detaches the card from the parent it was
 * added to.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtetro.funny.poster.BitmapUtils;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.util2.ImageFileUtil;

import java.io.FileNotFoundException;

class ShareViewCapture implements Runnable {


    final SharePresenter owner;

    final View view;

    final ImageView imageView;

    /**
     * When null, the result is broadcast as an event instead of delivered directly.
     */
    final ShareImageCallback callback;

    final ViewGroup parent;

    ShareViewCapture(SharePresenter presenter, View view, ImageView imageView, ShareImageCallback callback, ViewGroup parent) {
        owner = presenter;
        this.view = view;
        this.imageView = imageView;
        this.callback = callback;
        this.parent = parent;
    }

    @Override
    public void run() {
        // The drawing cache is built only while enabled; it is turned off again once the capture
        // is done.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        // bitmapCopy is what the event carries, while the callback receives the scaled bitmap.
        Bitmap bitmapCopy = Bitmap.createBitmap(bitmap);
        Bitmap bitmapScale = BitmapUtils.scaleBitmap(bitmap, 720, 0);
        String path = null;
        try {
            // If saving throws FileNotFoundException, path stays null and delivery still goes
            // ahead with a null path.
            path = ImageFileUtil.saveJpeg(TtApplication.getAppContext(), bitmapScale);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmapPoster = imageView.getDrawingCache();
        // Without a callback the captured card is broadcast as an event instead.
        if (null == callback) {
            Event event = new Event(10008);
            event.setObject(bitmapCopy);
            event.setExtra(path);
            event.send();
        } else {
            // ShareImageCallbackImpl caches this bitmap and opens SharePicActivity with the path.
            callback.onImageReady(path, bitmapScale);
        }
        view.setDrawingCacheEnabled(false);
        // Undoes the addView in showShareCard, so the card is on screen only until this capture.
        parent.removeView(view);
    }
}
