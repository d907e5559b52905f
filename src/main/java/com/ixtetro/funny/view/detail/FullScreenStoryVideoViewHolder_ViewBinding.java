/*
 * Connects FullScreenStoryVideoViewHolder's four layout views to its fields and later clears them.
 * The constructor looks up each view by id in the source view and casts it to the field's type.
 * unbind sets those fields and the target to null, so the bindings can be cleared only once.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.funny.video.FullScreenEmptyVideoPlayer;
import com.ixtetro.ttqian.R;

public class FullScreenStoryVideoViewHolder_ViewBinding<T extends FullScreenStoryVideoViewHolder> implements Unbinder {
  protected T target;

  public FullScreenStoryVideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is absent or the view has another type; the quoted field name labels that
    // error.
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", FullScreenEmptyVideoPlayer.class);
    target.storyTitleView = Utils.findRequiredViewAsType(source, R.id.story_title_view, "field 'storyTitleView'", TextView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.author_name_view, "field 'authorNameView'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoItemPlayer = null;
    target.storyTitleView = null;
    target.authorNameView = null;
    target.shareBtn = null;

    this.target = null;
  }
}
