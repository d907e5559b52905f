// Stand-in for the ByteDance ad SDK (openadsdk) TTDrawFeedAd: a full-screen feed ad with a button text.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {

    String getButtonText();
}
