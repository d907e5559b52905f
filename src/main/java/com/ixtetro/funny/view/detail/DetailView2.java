package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Celebrity;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.MovieItem;

/**
 * View for detail data: recommend, celebrity, movie and progress.
 */
public interface DetailView2 {

    void showRecommend(FilmRecommend recommend);

    void showCelebrity(Celebrity celebrity);

    void showMovie(MovieItem movieItem);

    void setProgressVisible(boolean visible);
}
