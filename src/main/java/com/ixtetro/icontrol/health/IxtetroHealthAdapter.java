/*
 * Binds a list of HealthItem entries to two kinds of row, chosen from each item's type. A "no soft
 * BP" row shows or hides a red dot from the app state and opens a click handler. A soft-BP row
 * shows the current user's name and portrait, sets up the measure and row click listeners, and
 * asks BpDataManager for data through a callback that receives the holder. The adapter also runs a
 * reward-video flow: loadRewardAd shows a loading dialog and requests one ad, showRewardDialog
 * shows a dialog with a button, and showRewardVideo starts playback on the UI thread. The
 * listeners and callbacks are all built with this adapter, so they can call back into these
 * methods.
 */
package com.ixtetro.icontrol.health;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.elnotra.widget.BpChartView;
import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.view.widget.LoadingDialog;

import java.util.List;

public class IxtetroHealthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to the constructor is kept as it is; each entry's getItemType decides its
     * view type.
     */
    List<HealthItem> items;
    Activity mActivity;
    private LoadingDialog waitingProgress;
    /**
     * showRewardVideo returns without doing anything while this is still null.
     */
    TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * Once set to true, further showRewardVideo calls return at once, so playback is started only
     * one time.
     */
    boolean showingRewardAd = false;

    public IxtetroHealthAdapter(List<HealthItem> items, Activity activity) {
        this.items = items;
        this.mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {

        // The position must be between 0 and items.size() - 1, otherwise List.get throws.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // A type that matches neither case binds nothing, even though onCreateViewHolder gives it
        // a soft-BP holder.
        switch (getItemViewType(position)) {
            case HealthItem.TYPE_NO_SOFT_BP:
                bindNoSoftBpHolder((NoSoftBpViewHolder) holder);
                return;

            case HealthItem.TYPE_SOFT_BP:
                bindSoftBpHolder((SoftBpViewHolder) holder, items.get(position));
                return;
        }

    }

    private void bindNoSoftBpHolder(NoSoftBpViewHolder holder) {
        // Visibility is set in both branches because holders are reused, and a recycled row could
        // keep the previous row's red dot.
        if (AppStateManager.INSTANCE.shouldShowRedDot()) {
            holder.mImgViewRedDot.setVisibility(View.VISIBLE);
        } else {
            holder.mImgViewRedDot.setVisibility(View.GONE);
        }
        holder.mLlayoutNoSoftBp.setOnClickListener(new NoSoftBpClickListener(this));
    }

    private void bindSoftBpHolder(SoftBpViewHolder holder, HealthItem item) {
        holder.mMeasureBtn.setOnClickListener(new MeasureClickListener(this, item));
        holder.mRlayoutHealthSoftBpItem.setOnClickListener(new SoftBpItemClickListener(this));
        holder.mUserName.setText(AppStateManager.INSTANCE.getLianbaoUser().getName());
        String pic = AppStateManager.INSTANCE.getLianbaoUser().getPortrait();
        // Bundled portraits are loaded from the scaled pictures in the assets folder
        if (pic.contains("assets://")) {
            pic = "file:///android_asset/pics/scale/" + pic.substring(pic.lastIndexOf("/") + 1);
        }
        // If Glide cannot load the portrait, the default user picture is shown instead.
        RequestOptions options = new RequestOptions().error(R.drawable.icon_user_pic_default);
        RequestBuilder<Drawable> requestBuilder = Glide.with(holder.mUserPic).load(pic);
        requestBuilder.apply(options);

        requestBuilder.into(holder.mUserPic);

        // The callback gets this adapter and this holder, so the BP views are filled from there
        // and not in this method.
        BpDataManager.instance().loadSoftBpData(0L, 0, new SoftBpLoadCallback(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any type that is not one of the two known ones falls back to the soft-BP layout.
        if (viewType == HealthItem.TYPE_SOFT_BP) {
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied against the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_soft_bp, null);
            holder = new SoftBpViewHolder(view);
        } else if (viewType == HealthItem.TYPE_NO_SOFT_BP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_xuelian, null);
            holder = new NoSoftBpViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_soft_bp, null);
            holder = new SoftBpViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the loading dialog before requesting the ad; it stays up until hideLoadingProgress is
     * called.
     */
    final void loadRewardAd(final FamilyMember member) {

        showLoadingProgress();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")   //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setOrientation(1)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("media_extra") //附加参数，可选
                .build();
        // The listener is given this adapter and the member, so the load result can continue the
        // flow with the same person.
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, member));

    }

    final void showRewardDialog(FamilyMember member) {


        // A new dialog is built on each call, and the button listener gets the dialog so it can
        // act on this instance.
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_voicesearch);
        dialog.setContentView(R.layout.dialog_reward_click_flow);
        final Button btnRewardClick = (Button) dialog.findViewById(R.id.btn_reward_click);
        btnRewardClick.setOnClickListener(new DialogButtonClickListener(this, dialog, member));
        dialog.show();

    }

    /**
     * The parameter hides the mActivity field, so playback runs on whichever activity the caller
     * passes in.
     */
    final void showRewardVideo(Activity mActivity) {
        if (mttRewardVideoAd == null) {
            return;
        }

        if (showingRewardAd) {
            return;
        }
        showingRewardAd = true;
        mActivity.runOnUiThread(new ShowRewardVideoRunnable(this, mActivity));
    }

    public void hideLoadingProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (waitingProgress != null && waitingProgress.isShowing()) {
            waitingProgress.dismiss();
        }
    }

    static class SoftBpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtview_sp)
        TextView mTxtviewSp;
        @BindView(R.id.txtview_dp)
        TextView mTxtviewDp;

        @BindView(R.id.rlayout_measure)
        LinearLayout mRlayoutMeasure;
        @BindView(R.id.user_pic)
        CircleImageView mUserPic;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.measure_btn)
        Button mMeasureBtn;

        @BindView(R.id.chart_soft_bp)
        BpChartView mSoftBpChart;

        @BindView(R.id.rlayout_health_soft_bp_item)
        LinearLayout mRlayoutHealthSoftBpItem;

        @BindView(R.id.no_result_notice)
        TextView mNoResultNotice;

        SoftBpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NoSoftBpViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llayout_no_soft_bp)
        RelativeLayout mLlayoutNoSoftBp;

        @BindView(R.id.imgview_red_dot)
        ImageView mImgViewRedDot;

        NoSoftBpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void showLoadingProgress() {
        // The dialog is created on first use and reused afterwards, so its message is set only
        // once.
        if (waitingProgress == null) {
            waitingProgress = new LoadingDialog(mActivity, R.style.dialog);
            waitingProgress.setMessage(R.string.txt_update_deivce_wait);
        }

        if (waitingProgress != null) {
            waitingProgress.show();
        }
    }
}
