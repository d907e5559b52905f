/*
 * Receives the captured card image and opens SharePicActivity with it.
 */
package com.ixtetro.funny.share;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ixtetro.funny.cache.BitmapCache;

class SharePicLauncher implements ShareImageCallback {

    final StoryShareDialogPresenter presenter;

    SharePicLauncher(StoryShareDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onImageReady(String filePath, Bitmap saved) {
        int cacheKey = 102;
        // The bitmap is parked in BitmapCache under the fixed key 102, and only that key travels
        // in the intent. The file path goes beside it and is null if saving failed.
        BitmapCache.getInstance().putBitmap(cacheKey, saved);
        Intent intent = new Intent(presenter.activity, SharePicActivity.class);
        intent.putExtra("intent_param_bitmap_key", cacheKey);
        intent.putExtra("itent_param_file_path", filePath);
        presenter.activity.startActivity(intent);
    }
}
