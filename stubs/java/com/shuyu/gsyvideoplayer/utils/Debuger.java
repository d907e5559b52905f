// Stand-in for GSYVideoPlayer's Debuger: turns the library's debug log on; the stand-in logs nothing either way.
package com.shuyu.gsyvideoplayer.utils;

public final class Debuger {

    private Debuger() {
    }

    public static void enable() {
    }
}
