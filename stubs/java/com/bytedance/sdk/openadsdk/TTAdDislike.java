// Stand-in for the ByteDance ad SDK (openadsdk) TTAdDislike: holds the callback type of the template dislike popup
// that TTNativeExpressAd.setDislikeCallback takes.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
