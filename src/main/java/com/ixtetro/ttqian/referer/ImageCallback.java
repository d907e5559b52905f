/*
 * Receives the outcome of one invite image load: a bitmap on success, or a failure.
 */
package com.ixtetro.ttqian.referer;

import android.graphics.Bitmap;

public interface ImageCallback {

    void onSuccess(Bitmap bitmap);

    void onFailure();

}
