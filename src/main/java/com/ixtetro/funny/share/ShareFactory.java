/*
 * Picks the ShareChannel implementation for a feed item by its category and casts the item's
 * content to the model that implementation takes.
 */
package com.ixtetro.funny.share;

import android.support.v4.app.FragmentActivity;

import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.Film;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.model.VideoItem;

public class ShareFactory {

    public static ShareChannel createShare(FragmentActivity activity, FeedItem item) {
        ShareChannel channel;
        // Categories 1 to 5 map to MovieShare, ArticleShare, SharePresenter,
        // StoryShareDialogPresenter and ImageShare. Each cast throws ClassCastException if
        // getContent returns another type.
        switch (item.getCategory()) {
            case 1: {
                channel = new MovieShare(activity, ((Film) item.getContent()));
                break;
            }
            case 2: {
                channel = new ArticleShare(activity, ((FilmRecommend) item.getContent()));
                break;
            }
            case 3: {
                channel = new SharePresenter(activity, ((MovieItem) item.getContent()));
                break;
            }
            case 4: {
                channel = new StoryShareDialogPresenter(activity, ((VideoItem) item.getContent()));
                break;
            }
            case 5: {
                channel = new ImageShare(activity, ((Post) item.getContent()));
                break;
            }
            // Any other category falls back to MovieShare, so its content must be a Film, as in
            // case 1.
            default: {
                channel = new MovieShare(activity, ((Film) item.getContent()));
            }
        }
        return channel;
    }
}
