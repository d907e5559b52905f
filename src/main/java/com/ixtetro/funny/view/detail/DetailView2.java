/*
 * Callbacks for taps on a recommended film, an actor or a video, and for an expand toggle's
 * visibility.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Celebrity;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.MovieItem;

public interface DetailView2 {

    void onFilmClick(FilmRecommend recommend);

    void onActorClick(Celebrity celebrity);

    void onVideoClick(MovieItem movieItem);

    void onExpandToggle(boolean visible);
}
