/*
 * Callbacks for a story row's play time and for a like on an author.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.Author;

public interface StoryListener {
    void onPlayTimeChanged(long timeCost);

    void onStoryLike(Author author);
}
