/*
 * Callback interface with a single no-argument method reporting that an ad was shown.
 */
package com.ixtetro.funny.view.detail;

public interface AdShowListener {
    void onAdShow();
}
