/*
 * Connects SoftBpMeasureActivity's annotated view fields to a layout and disconnects them again.
 * The constructor finds each id under source and casts it to the field's type with
 * findRequiredViewAsType, which throws when a view is absent or of another type, so the layout
 * must hold every id listed. unbind nulls the same fields and then target, so a second unbind
 * throws.
 */
package com.ixtetro.bpg;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.elnotra.widget.BeatWaveView;

/**
 * The type parameter lets the same binding serve any subclass of the activity while writing fields
 * declared on SoftBpMeasureActivity.
 */
public class SoftBpMeasureActivity_ViewBinding<T extends SoftBpMeasureActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings already cleared.
   */
  protected T target;

  public SoftBpMeasureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view is missing or has the
    // wrong type.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.surfaceview_soft_bp_measure_camera_preview, "field 'mPreview'", SurfaceView.class);
    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_title_btn_left, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    target.mTxtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_title_right, "field 'mTxtbtnRight'", TextView.class);
    target.mImgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_title_right, "field 'mImgbtnRight'", ImageButton.class);
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_title_btn_right, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    target.mBeatTxtView = Utils.findRequiredViewAsType(source, R.id.txt_soft_bp_measure_rate, "field 'mBeatTxtView'", TextView.class);
    target.mBreathRateTxtView = Utils.findRequiredViewAsType(source, R.id.txt_soft_bp_measure_breathe_rate, "field 'mBreathRateTxtView'", TextView.class);
    target.mO2TxtView = Utils.findRequiredViewAsType(source, R.id.txt_soft_bp_measure_o2, "field 'mO2TxtView'", TextView.class);
    target.mBeatWaveView = Utils.findRequiredViewAsType(source, R.id.beat_and_wave_view, "field 'mBeatWaveView'", BeatWaveView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mRetryBtn'", Button.class);
    target.mDataView = Utils.findRequiredViewAsType(source, R.id.layout_measure_data, "field 'mDataView'", LinearLayout.class);
    target.mRrlayoutError = Utils.findRequiredViewAsType(source, R.id.rlayout_bpg_error, "field 'mRrlayoutError'", RelativeLayout.class);
    target.mTxtviewMeasureStatus = Utils.findRequiredViewAsType(source, R.id.txtview_measure_status, "field 'mTxtviewMeasureStatus'", ViewFlipper.class);
    target.mBeatProgressView = Utils.findRequiredViewAsType(source, R.id.progressbar_measure_beat, "field 'mBeatProgressView'", ProgressBar.class);
    target.mBreathProgressView = Utils.findRequiredViewAsType(source, R.id.progressbar_measure_breathe, "field 'mBreathProgressView'", ProgressBar.class);
    target.mSpo2ProgressView = Utils.findRequiredViewAsType(source, R.id.progressbar_measure_spo2, "field 'mSpo2ProgressView'", ProgressBar.class);
    target.mAnimHand = Utils.findRequiredViewAsType(source, R.id.img_animate_hand, "field 'mAnimHand'", ImageView.class);
    target.mAnimLayout = Utils.findRequiredViewAsType(source, R.id.relayout_hand_animate, "field 'mAnimLayout'", RelativeLayout.class);
    target.mNoFlashAnimLayout = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_no_flash, "field 'mNoFlashAnimLayout'", RelativeLayout.class);
    target.mImgViewPhoneScreen = Utils.findRequiredViewAsType(source, R.id.img_phone_screen, "field 'mImgViewPhoneScreen'", ImageView.class);
    target.mAnimHand2 = Utils.findRequiredViewAsType(source, R.id.img_animate_hand2, "field 'mAnimHand2'", ImageView.class);
    target.mImgViewPhoneScreen2 = Utils.findRequiredViewAsType(source, R.id.img_phone_screen2, "field 'mImgViewPhoneScreen2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind, which would otherwise write nulls into a target that is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the view tree be collected while the activity object may
    // still be referenced elsewhere.
    target.mPreview = null;
    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mTxtbtnRight = null;
    target.mImgbtnRight = null;
    target.mRlayoutRightBtn = null;
    target.mBeatTxtView = null;
    target.mBreathRateTxtView = null;
    target.mO2TxtView = null;
    target.mBeatWaveView = null;
    target.mRetryBtn = null;
    target.mDataView = null;
    target.mRrlayoutError = null;
    target.mTxtviewMeasureStatus = null;
    target.mBeatProgressView = null;
    target.mBreathProgressView = null;
    target.mSpo2ProgressView = null;
    target.mAnimHand = null;
    target.mAnimLayout = null;
    target.mNoFlashAnimLayout = null;
    target.mImgViewPhoneScreen = null;
    target.mAnimHand2 = null;
    target.mImgViewPhoneScreen2 = null;

    // Clearing target is what the guard above checks on any later call.
    this.target = null;
  }
}
