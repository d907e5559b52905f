/*
 * Fills each view field of a SubsidyTaskAdapter.TaskViewHolder from its item view, and clears them
 * all again on unbind. It runs from ButterKnife.bind in the holder's constructor, so every field
 * is set before onBindViewHolder reads it. Each lookup is required and type-checked: a missing id,
 * or a view of another class, fails immediately with a message naming the field. No listeners are
 * attached here, unlike the activity binding; the adapter sets the row's click listeners itself on
 * every bind.
 */
package com.ixtetro.ttqian.subsidy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidessence.lib.RichTextView;
import com.ixtetro.ttqian.R;

public class SubsidyTaskAdapter$TaskViewHolder_ViewBinding<T extends SubsidyTaskAdapter.TaskViewHolder> implements Unbinder {
  protected T target;

  public SubsidyTaskAdapter$TaskViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imgDot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'imgDot'", ImageView.class);
    target.rlayoutProgress = Utils.findRequiredViewAsType(source, R.id.rlayout_progress, "field 'rlayoutProgress'", RelativeLayout.class);
    target.textTaskTitle = Utils.findRequiredViewAsType(source, R.id.text_task_title, "field 'textTaskTitle'", TextView.class);
    // textTaskDesc must be a RichTextView because the adapter calls colorSpan on it to highlight
    // the price phrase.
    target.textTaskDesc = Utils.findRequiredViewAsType(source, R.id.text_task_desc, "field 'textTaskDesc'", RichTextView.class);
    target.rlayoutTaskDesc = Utils.findRequiredViewAsType(source, R.id.rlayout_task_desc, "field 'rlayoutTaskDesc'", RelativeLayout.class);
    target.startProgress = Utils.findRequiredViewAsType(source, R.id.start_progress_bar, "field 'startProgress'", ProgressBar.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.rlayoutDoing = Utils.findRequiredViewAsType(source, R.id.rlayout_doing, "field 'rlayoutDoing'", RelativeLayout.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.rlayoutState = Utils.findRequiredViewAsType(source, R.id.rlayout_state, "field 'rlayoutState'", RelativeLayout.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.rlayoutStatusProgress = Utils.findRequiredViewAsType(source, R.id.rlayout_status_progress, "field 'rlayoutStatusProgress'", RelativeLayout.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
    target.progressBarEnd = Utils.findRequiredViewAsType(source, R.id.end_progress_bar, "field 'progressBarEnd'", ProgressBar.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target left by a first unbind makes a second call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to its row views.
    target.progressBar = null;
    target.imgDot = null;
    target.rlayoutProgress = null;
    target.textTaskTitle = null;
    target.textTaskDesc = null;
    target.rlayoutTaskDesc = null;
    target.startProgress = null;
    target.btnPay = null;
    target.btnMore = null;
    target.rlayoutDoing = null;
    target.imgState = null;
    target.rlayoutState = null;
    target.textPrice = null;
    target.rlayoutStatusProgress = null;
    target.imgDone = null;
    target.progressBarEnd = null;
    target.textUnit = null;

    // Clearing target last is what marks this binding as already unbound.
    this.target = null;
  }
}
