/*
 * Fills a VideoViewHolder's six view fields by id from its row view and nulls them again on
 * unbind. No click listeners are attached here, because RecommendVideoAdapter sets its own on
 * recommendVideoLayout each time a row is bound.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class RecommendVideoAdapter$VideoViewHolder_ViewBinding<T extends RecommendVideoAdapter.VideoViewHolder> implements Unbinder {
  protected T target;

  public RecommendVideoAdapter$VideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // it names the field in the message. A row layout that doesn't match therefore fails as soon
    // as a holder is created.
    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'videoCoverView'", ImageView.class);
    target.videoDurationView = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'videoDurationView'", TextView.class);
    target.playingLayout = Utils.findRequiredViewAsType(source, R.id.layout_playing, "field 'playingLayout'", LinearLayout.class);
    target.videoTitleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'videoTitleView'", TextView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'authorNameView'", TextView.class);
    target.recommendVideoLayout = Utils.findRequiredViewAsType(source, R.id.recommend_video_layout, "field 'recommendVideoLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; target is cleared at the end, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoCoverView = null;
    target.videoDurationView = null;
    target.playingLayout = null;
    target.videoTitleView = null;
    target.authorNameView = null;
    target.recommendVideoLayout = null;

    this.target = null;
  }
}
