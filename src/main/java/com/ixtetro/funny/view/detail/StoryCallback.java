/*
 * Callback for a tap on a movie item.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.MovieItem;

public interface StoryCallback {

    void onVideoClick(MovieItem movieItem);

}
