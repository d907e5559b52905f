/*
 * Actions a video row reports: play-position changes, comment taps, item updates with a viewed
 * flag, and ad display.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.MovieItem;

public interface VideoItemActionListener {
    void onPlayPositionChanged(int playPosition);

    void onCommentClick(MovieItem item);

    void onUpdate(MovieItem item, int adapterPosition, boolean isViewed);

    void onAdShow();
}
