/*
 * Receives a loaded FilmDetail.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.FilmDetail;

public interface ItemCallback {
    void onFilmDetailLoaded(FilmDetail filmDetail);
}
