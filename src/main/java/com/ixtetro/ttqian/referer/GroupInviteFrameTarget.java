/*
 * Turns a photo downloaded from the network into the group invite card. It runs as the second
 * stage, after GroupInviteImageTarget finds no saved file. On success it composes frame B, hands
 * the result to the parent's callback, then writes it as a PNG on a new background thread. That
 * PNG goes to the same directory and fileName the first stage reads. A failed download reports
 * onFailure.
 */
package com.ixtetro.ttqian.referer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Process;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.util2.ImageFileUtil;

class GroupInviteFrameTarget extends SimpleTarget<Bitmap> {

    /**
     * Source of the callback and of the file location. It is read only inside the Glide callbacks.
     */
    final GroupInviteImageTarget parent;

    GroupInviteFrameTarget(GroupInviteImageTarget parent) {
        super();

        this.parent = parent;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        final Bitmap image = ShareImageHelper.composeFrameB(bitmap);
        // The caller gets the image before the save begins, so it never waits on the disk write.
        parent.callback.onSuccess(image);

        final String directory = parent.directory;
        final String fileName = parent.fileName;
        new Thread(() -> saveBitmapAsync(directory, fileName, image)).start();
    }

    private static void saveBitmapAsync(String directory, String fileName, Bitmap bitmap) {
        // Lowers the priority so PNG encoding yields to the app's foreground threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        ImageFileUtil.savePng(directory, fileName, bitmap);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        parent.callback.onFailure();
    }

}
