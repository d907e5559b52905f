package com.ixtetro.funny.poster;

import android.graphics.Bitmap;

import java.util.List;

/**
 * pictures is null when the post has none; portrait may be null if loading failed.
 */
class PosterData {
    List<Bitmap> pictures;
    Bitmap portrait;
}
