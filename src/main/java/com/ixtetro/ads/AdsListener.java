/*
 * Callbacks a feed ad manager uses to report ad position and attachment.
 */
package com.ixtetro.ads;

public interface AdsListener {
    void onAdPositionChanged(int position);
    void onAdAttached();

    void onAdReady();
}
