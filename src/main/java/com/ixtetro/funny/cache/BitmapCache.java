/*
 * Process-wide in-memory map from int ids to Bitmaps; getInstance returns the single instance that
 * BitmapCacheHolder creates.
 */
package com.ixtetro.funny.cache;

import android.graphics.Bitmap;
import android.util.SparseArray;

public class BitmapCache {

    SparseArray<Bitmap> bitmaps = new SparseArray<>();
    BitmapCache(){}

    public static BitmapCache getInstance() {
        return BitmapCacheHolder.instance;
    }

    public void putBitmap(int id, Bitmap bitmap) {
        bitmaps.put(id, bitmap);
    }

    public Bitmap getBitmap(int id) {
        // Null when no bitmap is stored under the id.
        return bitmaps.get(id);
    }

    public void removeBitmap(int id) {
        bitmaps.remove(id);
    }


}
