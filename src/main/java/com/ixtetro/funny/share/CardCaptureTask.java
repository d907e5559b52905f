/*
 * Captures a card view that MovieShare added to a container, saves it as a JPEG and hands it on.
 * It runs once, from the Handler delay set in MovieShare.showCardAndShare. It reads the view's
 * drawing cache, scales it with BitmapUtils, and writes it with ImageFileUtil. It then passes the
 * path and bitmap to the callback, or posts event 10008 when the callback is null. Last, it
 * disables the cache and removes the card from its container.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.funny.poster.BitmapUtils;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.util2.ImageFileUtil;

import java.io.FileNotFoundException;

class CardCaptureTask implements Runnable {
    final View view;
    final ShareImageCallback callback;
    final ViewGroup container;
    final MovieShare share;

    CardCaptureTask(MovieShare share, View view, ShareImageCallback callback, ViewGroup container) {
        this.share = share;
        this.view = view;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void run() {
        String image_path = null;
        this.view.setDrawingCacheEnabled(true);
        Bitmap drawingCache = this.view.getDrawingCache();
        Bitmap bitmap = BitmapUtils.scaleBitmap(drawingCache, 720, 0);
        try {
            image_path = ImageFileUtil.saveJpeg(TtApplication.getAppContext(), bitmap);
        } catch (FileNotFoundException e) {
            // On a FileNotFoundException the path stays null and is still passed on with the
            // bitmap.
            e.printStackTrace();
        }
        if (this.callback == null) {
            // Without a callback the captured card is posted as an app event
            Event event = new Event(10008);
            event.setObject(bitmap);
            event.setExtra(image_path);
            event.send();
        } else {
            this.callback.onImageReady(image_path, bitmap);
        }
        this.view.setDrawingCacheEnabled(false);
        this.container.removeView(this.view);
    }
}
