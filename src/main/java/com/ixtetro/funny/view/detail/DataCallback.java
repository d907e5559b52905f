/*
 * Receives a loaded FilmPage.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.FilmPage;

public interface DataCallback {
    void onPageLoaded(FilmPage filmPage);
}
