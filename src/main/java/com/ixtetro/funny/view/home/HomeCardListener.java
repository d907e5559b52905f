/*
 * Callback contract a home card uses to report reload and retry requests, and the display, click
 * and action events for its header, story authors and movie ads.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.model.MovieItem;

public interface HomeCardListener {

    void reload();

    void onAdShow();

    void onRetry();

    void onHeaderClick(ArticleItem article);

    void onStoryAction(Author author);

    void onAdAction(MovieItem movie);

    void onStoryShown(Author author);

    void onAdShown(MovieItem movie);

    void onStoryClick(Author author);
}
