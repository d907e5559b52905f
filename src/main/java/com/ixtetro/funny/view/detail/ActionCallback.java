package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Author;

/**
 * Actions on a detail screen: reload, plus follow, unfollow and open an author.
 */
public interface ActionCallback {

    void reload();

    void onFollow(Author author);

    void onUnfollow(Author author);

    void onAuthorClick(Author author);

}
