package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Author;

/**
 * Actions on a detail screen: reload, a tap on the follow button (onFollowEachClick when the
 * follow is mutual), and open an author.
 */
public interface ActionCallback {

    void reload();

    void onFollowClick(Author author);

    void onFollowEachClick(Author author);

    void onAuthorClick(Author author);

}
