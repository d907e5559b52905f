/*
 * Interface that receives a ready share image as both its file path and its Bitmap.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;

public interface ShareImageCallback {
    void onImageReady(String filePath, Bitmap bitmap);
}
