/*
 * Connects SoftBpResultActivity's view fields to the inflated layout and routes five clickable
 * views to its onViewClicked. The constructor looks up each id in the source view, checks its type
 * and stores it in the target's field. It keeps separate references to the clickable views so that
 * unbind can later remove their listeners. unbind clears each field it set and then the target, so
 * a second unbind throws.
 */
package com.ixtetro.bpg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtetro.ttqian.R;

public class SoftBpResultActivity_ViewBinding<T extends SoftBpResultActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeated
     * call.
     */
    protected T target;

    /**
     * Kept only so unbind can detach these listeners. btn_ad has no field on the target, so
     * adBtnView is the only reference to it here.
     */
    private View leftBtnView;
    private View rightBtnView;
    private View shareBtnView;
    private View shareToFriendsBtnView;
    private View adBtnView;

    public SoftBpResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // missing from the layout, so a renamed id breaks at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn' and method 'onViewClicked'");
        target.mRlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
        leftBtnView = view;
        // Clicks go through ButterKnife's debouncing listener, which drops a click that arrives
        // before the previous click's re-enable post has run. Accepted clicks reach onViewClicked
        // with the clicked view, and its id picks the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click binding are looked up and cast to the field's type in a single
        // step.
        target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
        target.mTxtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtview_right, "field 'mTxtbtnRight'", TextView.class);
        target.mImgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_right, "field 'mImgbtnRight'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn' and method 'onViewClicked'");
        target.mRlayoutRightBtn = Utils.castView(view, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mShareBtn' and method 'onViewClicked'");
        target.mShareBtn = Utils.castView(view, R.id.btn_share, "field 'mShareBtn'", Button.class);
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBeatImgView = Utils.findRequiredViewAsType(source, R.id.img_beats, "field 'mBeatImgView'", ImageView.class);
        target.mTxtviewBeatsStr = Utils.findRequiredViewAsType(source, R.id.txtview_beat_str, "field 'mTxtviewBeatsStr'", TextView.class);
        target.mTxtviewBeatsResult = Utils.findRequiredViewAsType(source, R.id.txtview_beats_result, "field 'mTxtviewBeatsResult'", TextView.class);
        target.mSpo2ImgView = Utils.findRequiredViewAsType(source, R.id.img_spo2, "field 'mSpo2ImgView'", ImageView.class);
        target.mTxtviewSpo2Str = Utils.findRequiredViewAsType(source, R.id.txtview_spo2_str, "field 'mTxtviewSpo2Str'", TextView.class);
        target.mTxtviewSpo2Result = Utils.findRequiredViewAsType(source, R.id.txtview_spo2_result, "field 'mTxtviewSpo2Result'", TextView.class);
        target.llayoutShare = Utils.findRequiredViewAsType(source, R.id.llayout_share, "field 'llayoutShare'", LinearLayout.class);
        target.mImgbtnSecRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_sec_right, "field 'mImgbtnSecRight'", ImageButton.class);
        target.mRlayoutSecRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_sec_right_btn, "field 'mRlayoutSecRightBtn'", RelativeLayout.class);
        target.mImgShareTips = Utils.findRequiredViewAsType(source, R.id.img_share_tips, "field 'mImgShareTips'", ImageView.class);
        target.o2measuretipsView2 = Utils.findRequiredViewAsType(source, R.id.o2measure_tips2_txt_view, "field 'o2measuretipsView2'", TextView.class);
        target.o2measuretipsView3 = Utils.findRequiredViewAsType(source, R.id.o2measure_tips3_txt_view, "field 'o2measuretipsView3'", TextView.class);
        target.o2measuretipsView4 = Utils.findRequiredViewAsType(source, R.id.o2measure_tips4_txt_view, "field 'o2measuretipsView4'", TextView.class);

        // This button and btn_share reach the same case in onViewClicked, so both start share().
        view = Utils.findRequiredView(source, R.id.btnShareToFriends, "field 'shareToFriendsBtn' and method 'onViewClicked'");
        target.shareToFriendsBtn = Utils.castView(view, R.id.btnShareToFriends, "field 'shareToFriendsBtn'", Button.class);
        shareToFriendsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click is bound for btn_ad; one chained assignment stores the view in both
        // adBtnView and view.
        adBtnView = view = Utils.findRequiredView(source, R.id.btn_ad, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated call, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each of the 20 fields the constructor filled, so the activity no longer holds the
        // views after unbinding.
        target.mRlayoutLeftBtn = null;
        target.mTxtviewTitle = null;
        target.mTxtbtnRight = null;
        target.mImgbtnRight = null;
        target.mRlayoutRightBtn = null;
        target.mShareBtn = null;
        target.mBeatImgView = null;
        target.mTxtviewBeatsStr = null;
        target.mTxtviewBeatsResult = null;
        target.mSpo2ImgView = null;
        target.mTxtviewSpo2Str = null;
        target.mTxtviewSpo2Result = null;
        target.llayoutShare = null;
        target.mImgbtnSecRight = null;
        target.mRlayoutSecRightBtn = null;
        target.mImgShareTips = null;
        target.o2measuretipsView2 = null;
        target.o2measuretipsView3 = null;
        target.o2measuretipsView4 = null;
        target.shareToFriendsBtn = null;

        // Listeners are removed before the references are dropped, so clicks on these views no
        // longer reach the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
        shareToFriendsBtnView.setOnClickListener(null);
        shareToFriendsBtnView = null;
        adBtnView.setOnClickListener(null);
        adBtnView = null;

        // Clearing target last marks this binder as used up for the check at the top.
        this.target = null;
    }
}
