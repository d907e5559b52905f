/*
 * Starts one of two AsyncTask poster builders for a post. Each loads images in the background,
 * draws the poster on the main thread and passes the result to the callback.
 */
package com.ixtetro.funny.poster;

import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.share.ShareImageCallback;

public class PosterLauncher {

    public static void sharePosterStyleOne(Post joke, ShareImageCallback shareCallback) {
        PosterStyleOneTask posterTask = new PosterStyleOneTask(joke, shareCallback);
        posterTask.execute();
    }

    public static void sharePosterStyleTwo(Post joke, ShareImageCallback shareCallback) {
        PosterStyleTwoTask posterTask = new PosterStyleTwoTask(joke, shareCallback);
        posterTask.execute();
    }
}
