/*
 * Receives the filter word picked in DislikeDialog, or null if it could not be read.
 */
package com.ixtetro.ads;

import com.bytedance.sdk.openadsdk.FilterWord;

public interface DislikeListener {
    void onDislike(FilterWord filterWord);
}
