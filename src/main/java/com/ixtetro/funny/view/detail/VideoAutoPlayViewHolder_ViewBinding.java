/*
 * Connects a VideoAutoPlayViewHolder to the views of its item layout, looking each one up by id
 * and storing it in the holder's fields. ButterKnife's findRequiredView methods throw when an id
 * is missing or the view has a different type. unbind nulls those fields and the stored target, so
 * calling it a second time throws IllegalStateException.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.funny.video.GifunVideoPlayer;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.ttqian.R;

public class VideoAutoPlayViewHolder_ViewBinding<T extends VideoAutoPlayViewHolder> implements Unbinder {
  protected T target;

  public VideoAutoPlayViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoItemPlayer'", GifunVideoPlayer.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.authorImgView = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'authorImgView'", CircleImageView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorNameView'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    target.maskView = Utils.findRequiredView(source, R.id.mask, "field 'maskView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoItemPlayer = null;
    target.videoTitle = null;
    target.authorImgView = null;
    target.authorNameView = null;
    target.shareBtn = null;
    target.maskView = null;

    this.target = null;
  }
}
