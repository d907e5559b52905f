/*
 * Captures a rendered view as a bitmap, saves a scaled JPEG copy, then hands the result on and
 * detaches the view from its container. With a callback, the path and the scaled bitmap go to it.
 * Without one, an Event 10008 carries the full-size copy and the path.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.funny.poster.BitmapUtils;
import com.ixtetro.util2.ImageFileUtil;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;

import java.io.FileNotFoundException;

class CardCaptureRunnable implements Runnable {

    final View view;
    final ShareImageCallback callback;
    final ViewGroup container;
    final StoryShareDialogPresenter presenter;

    CardCaptureRunnable(StoryShareDialogPresenter presenter, View view, ShareImageCallback callback, ViewGroup container){
        this.presenter = presenter;
        this.view = view;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void run() {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        String filePath = null;
        // The copy is taken because disabling the drawing cache at the end destroys the cache
        // bitmap.
        Bitmap saved = Bitmap.createBitmap(bitmap);
        Bitmap result = BitmapUtils.scaleBitmap(bitmap, 720, 0);
        try {
            // If saving fails, the path stays null and is still delivered below.
            filePath = ImageFileUtil.saveJpeg(TtApplication.getAppContext(), result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (callback == null) {
            Event event = new Event(10008);
            event.setObject(saved);
            event.setExtra(filePath);
            event.send();
        } else {
            callback.onImageReady(filePath, result);
        }


        view.setDrawingCacheEnabled(false);
        container.removeView(view);
    }
}
