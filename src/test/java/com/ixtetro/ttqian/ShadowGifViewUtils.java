package com.ixtetro.ttqian;

import android.widget.ImageView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable's GifInfoHandle loads an Android-only .so in its static initializer
 * (via ReLinker), which throws on the JVM. GifImageView/GifImageButton route android:src and
 * android:background through GifViewUtils.setResource; returning false makes them fall back
 * to the plain ImageView behaviour, so layouts using GifImageView inflate under Robolectric.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
  @Implementation
  protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
    return false;
  }
}
