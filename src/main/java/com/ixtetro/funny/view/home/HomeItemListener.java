/*
 * Callbacks from feed rows: a film item clicked, and an ad attached.
 */
package com.ixtetro.funny.view.home;

import android.view.View;

import com.ixtetro.funny.model.FilmRecommend;

public interface HomeItemListener {

    void onItemClick(View v, FilmRecommend news);

    void onAdShow();

}
