/*
 * Single callback for a post chosen from the home list.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.Post;

public interface HomeItemSelector {

    void onItemSelected(Post post);

}
