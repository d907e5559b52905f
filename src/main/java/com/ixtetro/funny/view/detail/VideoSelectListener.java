/*
 * Callback that receives a selected MovieItem video.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.MovieItem;

public interface VideoSelectListener {
    void onVideoSelected(MovieItem video);
}
