/*
 * Callback for a tapped story item and for an ad being shown.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.VideoItem;

public interface StoryActionListener {
    void onStoryClick(VideoItem story);
    void onAdShow();
}
