/*
 * Callback that reports a MovieItem selected as the video.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.MovieItem;

public interface VideoChangeListener {
    void onVideoSelected(MovieItem video);
}
