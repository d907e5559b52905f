/*
 * Presenter contract for a film detail screen: loading a film by id, showing an image, and
 * handling bus events.
 */
package com.ixtetro.funny.view.detail;

import android.graphics.Bitmap;

import com.ixtetro.ttqian.data.bean.Event;

public interface DetailPresenter {

    void loadFilm(long filmId);

    void showImage(String title, Bitmap bitmap);

    void onEventMainThread(Event event);

}
