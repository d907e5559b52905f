package com.ixtetro.funny.poster;

import android.graphics.Bitmap;

import java.util.List;

/**
 * pictures is null when the post has none; portrait is the author's or the default one.
 */
class PosterData {
    List<Bitmap> pictures;
    Bitmap portrait;
}
