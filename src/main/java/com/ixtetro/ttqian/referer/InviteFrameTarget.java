/*
 * Turns a photo downloaded from the network into the personal invite image. It runs as the second
 * stage, after InviteImageTarget finds no saved file. The parent's type picks the composition. The
 * result goes to the parent's callback first, then is saved as a PNG on a background thread to the
 * directory and fileName the first stage reads. A failed download reports onFailure.
 */
package com.ixtetro.ttqian.referer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Process;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.util2.ImageFileUtil;

class InviteFrameTarget extends SimpleTarget<Bitmap> {

    final InviteImageTarget parent;

    InviteFrameTarget(InviteImageTarget parent) {
        super();

        this.parent = parent;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        final Bitmap image;
        // Type 0 selects the card with the user-name text; any other value, such as 1 or -1, gets
        // frame A.
        if (parent.type == 0) {
            image = ShareImageHelper.composeInviteCard(bitmap);
        } else {
            image = ShareImageHelper.composeFrameA(bitmap);
        }
        parent.callback.onSuccess(image);

        final String directory = parent.directory;
        final String fileName = parent.fileName;
        // Copies the fields into locals first, so the save thread captures only the strings and
        // the image.
        new Thread(() -> saveBitmapAsync(directory, fileName, image)).start();
    }

    private static void saveBitmapAsync(String directory, String fileName, Bitmap bitmap) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        ImageFileUtil.savePng(directory, fileName, bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        parent.callback.onFailure();
    }

}
