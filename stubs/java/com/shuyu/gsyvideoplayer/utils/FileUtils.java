// Stand-in for GSYVideoPlayer's FileUtils: the folder on external storage for the player's files, created if
// missing; the path ends with a separator.
package com.shuyu.gsyvideoplayer.utils;

import android.os.Environment;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "gsyvideo");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
