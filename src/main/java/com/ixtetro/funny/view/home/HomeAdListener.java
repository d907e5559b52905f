/*
 * Callbacks for a selected post and for an ad being shown.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.Post;

public interface HomeAdListener {

    void onItemSelected(Post post);

    void onAdShow();
}
