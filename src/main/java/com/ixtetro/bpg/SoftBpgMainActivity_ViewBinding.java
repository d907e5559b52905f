/*
 * Connects SoftBpgMainActivity to its layout. The constructor finds each view by id under source,
 * checks its type and stores it in the matching activity field. For the eight ids in the
 * activity's @OnClick it also installs a click listener that forwards to onViewClicked. Those
 * eight views are kept in private fields only so that unbind can detach their listeners. unbind
 * nulls every field it set, removes the listeners and clears target, so a second call throws. The
 * activity fields it writes must stay reachable from this package and keep the types used here.
 */
package com.ixtetro.bpg;

import com.ixtetro.ttqian.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnotra.widget.BpChartView;
import com.elnotra.widget.MarqueeTextView;

public class SoftBpgMainActivity_ViewBinding<T extends SoftBpgMainActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These view fields each hold a view that received a click listener. They are read only by
   * unbind, to remove that listener.
   */
  private View leftBtnView;

  private View switchView;

  private View deleteLayoutView;

  private View newTestLayoutView;

  private View bpmMenuView;

  private View spo2MenuView;

  private View breathMenuView;

  private View menuView;

  /**
   * findRequiredView fails with the given description when the id is missing from source, and
   * castView or findRequiredViewAsType also fail when the view has another type. A layout change
   * therefore surfaces when binding, not at first use. Where a lookup also wires a click, the same
   * view object serves both the field and the listener.
   */
  public SoftBpgMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn' and method 'onViewClicked'");
    target.mRlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    leftBtnView = view;
    // The debouncing listener drops rapid repeat clicks and passes the view on to onViewClicked.
    // onViewClicked switches on the view's id, so one handler serves all eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    target.mImgConfigDelete = Utils.findRequiredViewAsType(source, R.id.img_config_delete, "field 'mImgConfigDelete'", ImageView.class);
    target.mTextConfigDesc = Utils.findRequiredViewAsType(source, R.id.text_config_desc, "field 'mTextConfigDesc'", MarqueeTextView.class);
    target.mRlConfigSync = Utils.findRequiredViewAsType(source, R.id.rl_config_sync, "field 'mRlConfigSync'", RelativeLayout.class);
    target.mBpChart = Utils.findRequiredViewAsType(source, R.id.bp_chart, "field 'mBpChart'", BpChartView.class);
    view = Utils.findRequiredView(source, R.id.img_switch, "field 'mImgSwitch' and method 'onViewClicked'");
    target.mImgSwitch = Utils.castView(view, R.id.img_switch, "field 'mImgSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListUser = Utils.findRequiredViewAsType(source, R.id.list_user, "field 'mListUser'", RecyclerView.class);
    target.mTextWarnWeight = Utils.findRequiredViewAsType(source, R.id.text_warn_weight, "field 'mTextWarnWeight'", TextView.class);
    target.mRlWeightLeft = Utils.findRequiredViewAsType(source, R.id.rl_weight_left, "field 'mRlWeightLeft'", RelativeLayout.class);
    target.mFlChart = Utils.findRequiredViewAsType(source, R.id.fl_chart, "field 'mFlChart'", FrameLayout.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
    target.mTextBeats = Utils.findRequiredViewAsType(source, R.id.text_beats, "field 'mTextBeats'", TextView.class);
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mTextSpo2 = Utils.findRequiredViewAsType(source, R.id.text_spo2, "field 'mTextSpo2'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTextBreath = Utils.findRequiredViewAsType(source, R.id.text_breath, "field 'mTextBreath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_layout, "field 'mDeleteLayout' and method 'onViewClicked'");
    target.mDeleteLayout = Utils.castView(view, R.id.delete_layout, "field 'mDeleteLayout'", LinearLayout.class);
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_test_layout, "field 'mNewTestLayout' and method 'onViewClicked'");
    target.mNewTestLayout = Utils.castView(view, R.id.new_test_layout, "field 'mNewTestLayout'", LinearLayout.class);
    newTestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgbtnLeft = Utils.findRequiredViewAsType(source, R.id.img_btn_backward, "field 'mImgbtnLeft'", ImageButton.class);
    target.mImgbtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_forward, "field 'mImgbtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.txt_bpm, "field 'mBpmMenuTxtView' and method 'onViewClicked'");
    target.mBpmMenuTxtView = Utils.castView(view, R.id.txt_bpm, "field 'mBpmMenuTxtView'", TextView.class);
    bpmMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_spo2, "field 'mSpo2MenuTxtView' and method 'onViewClicked'");
    target.mSpo2MenuTxtView = Utils.castView(view, R.id.txt_spo2, "field 'mSpo2MenuTxtView'", TextView.class);
    spo2MenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_breath, "field 'mBreathMenuTxtView' and method 'onViewClicked'");
    target.mBreathMenuTxtView = Utils.castView(view, R.id.txt_breath, "field 'mBreathMenuTxtView'", TextView.class);
    breathMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlayoutSelect = Utils.findRequiredViewAsType(source, R.id.ll_layout_select, "field 'mLlayoutSelect'", LinearLayout.class);
    target.mSelectDialog = Utils.findRequiredViewAsType(source, R.id.rlayout_select_dlg, "field 'mSelectDialog'", RelativeLayout.class);
    target.mTxtViewBpType = Utils.findRequiredViewAsType(source, R.id.txt_bp_type, "field 'mTxtViewBpType'", TextView.class);
    target.mImgViewMenu = Utils.findRequiredViewAsType(source, R.id.img_view_menu, "field 'mImgViewMenu'", ImageView.class);
    // This id gets a listener but no field, since the activity only reacts to its clicks.
    view = Utils.findRequiredView(source, R.id.llayout_menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the view fields first, then removes each listener, so the views no longer reach the
   * activity through the anonymous listeners, then clears target. Calling it twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mRlayoutRightBtn = null;
    target.mImgConfigDelete = null;
    target.mTextConfigDesc = null;
    target.mRlConfigSync = null;
    target.mBpChart = null;
    target.mImgSwitch = null;
    target.mListUser = null;
    target.mTextWarnWeight = null;
    target.mRlWeightLeft = null;
    target.mFlChart = null;
    target.mTextDate = null;
    target.mTextBeats = null;
    target.mLlData = null;
    target.mTextSpo2 = null;
    target.mTitle = null;
    target.mTextBreath = null;
    target.mDeleteLayout = null;
    target.mNewTestLayout = null;
    target.mImgbtnLeft = null;
    target.mImgbtnRight = null;
    target.mBpmMenuTxtView = null;
    target.mSpo2MenuTxtView = null;
    target.mBreathMenuTxtView = null;
    target.mLlayoutSelect = null;
    target.mSelectDialog = null;
    target.mTxtViewBpType = null;
    target.mImgViewMenu = null;

    // The constructor either sets all eight listener views or throws, so after a completed bind
    // none of them is null here.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
    newTestLayoutView.setOnClickListener(null);
    newTestLayoutView = null;
    bpmMenuView.setOnClickListener(null);
    bpmMenuView = null;
    spo2MenuView.setOnClickListener(null);
    spo2MenuView = null;
    breathMenuView.setOnClickListener(null);
    breathMenuView = null;
    menuView.setOnClickListener(null);
    menuView = null;

    this.target = null;
  }
}
