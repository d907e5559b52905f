// Stand-in for the ByteDance ad SDK (openadsdk) entry point TTAdSdk; no registry serves the SDK.
// Initialisation records nothing; the ad manager hands out loaders that never fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
