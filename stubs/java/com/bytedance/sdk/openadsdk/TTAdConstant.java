// Stand-in for the ByteDance ad SDK (openadsdk) TTAdConstant: the video orientation value and reward scenes the app
// passes (the app also passes 1 literally for vertical).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
