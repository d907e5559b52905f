/*
 * Callback that reports the id of a film once it has loaded.
 */
package com.ixtetro.funny.view.detail;

public interface FilmCallback {

    void onFilmLoaded(long filmId);
}
