/*
 * Callback interface that receives a context when a share reports success.
 */
package com.ixtetro.share;

import android.content.Context;

public interface ShareCallback {

    public void onShareComplete(Context context);
}
