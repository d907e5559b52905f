/*
 * View contract the detail presenter drives: showing the loaded detail or a load error, showing an
 * image at one of four sizes, and refreshing.
 */
package com.ixtetro.funny.view.detail;

import android.graphics.Bitmap;

import com.ixtetro.funny.model.FilmDownloadInfo;

public interface DetailView {

    void showDetail(FilmDownloadInfo detail);

    void showLoadError();

    void showDefaultImage(String title, Bitmap bitmap);

    void showSmallImage(String title, Bitmap bitmap);

    void showMediumImage(String title, Bitmap bitmap);

    void showLargeImage(String title, Bitmap bitmap);

    void refreshView();

}
