// Stand-in for GSYVideoPlayer's GSYVideoType: the chosen video scaling; the stand-in player always fills its view.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    public static final int SCREEN_TYPE_FULL = 4;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
    }
}
