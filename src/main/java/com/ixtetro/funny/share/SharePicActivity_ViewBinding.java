/*
 * Connects SharePicActivity's three view fields to their views by id and sends close-button clicks
 * to onViewClicked through a debouncing listener. unbind nulls the fields, detaches that listener
 * and clears the target, after which another unbind throws IllegalStateException.
 */
package com.ixtetro.funny.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.funny.widget.LongImageView;
import com.ixtetro.ttqian.R;

public class SharePicActivity_ViewBinding<T extends SharePicActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the close view so unbind can remove its listener without looking it up again.
   */
  private View closeView;

  public SharePicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so its error message names both.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView.
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    closeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shareImgView = Utils.findRequiredViewAsType(source, R.id.layout_share_image, "field 'shareImgView'", LongImageView.class);
    target.shareBoardLayout = Utils.findRequiredViewAsType(source, R.id.layout_share_board, "field 'shareBoardLayout'", ShareBoard.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeBtn = null;
    target.shareImgView = null;
    target.shareBoardLayout = null;

    // Detaching the listener drops its reference to the target activity before the binding is
    // cleared.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
