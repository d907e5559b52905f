/*
 * Receives the captured share-card image and opens SharePicActivity to show it. The bitmap goes
 * through BitmapCache rather than the intent, and the key and saved file path go as extras.
 */
package com.ixtetro.funny.share;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ixtetro.funny.cache.BitmapCache;

class ShareImageCallbackImpl implements ShareImageCallback {

    final SharePresenter owner;

    ShareImageCallbackImpl(SharePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onImageReady(String path, Bitmap bitmap) {
        // Key 102 is sent in the intent extra below, so the activity can look up the same bitmap;
        // path may be null if ShareViewCapture failed to save the JPEG.
        BitmapCache.getInstance().putBitmap(102, bitmap);
        Intent intent = new Intent(owner.activity, SharePicActivity.class);
        intent.putExtra("intent_param_bitmap_key", 102);
        intent.putExtra("itent_param_file_path", path);
        owner.activity.startActivity(intent);
    }
}
