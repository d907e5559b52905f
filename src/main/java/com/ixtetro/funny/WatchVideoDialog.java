/*
 * Shows a reward-video offer. It lists the sand each video of a four-video group is worth and
 * marks how many of the current group were already watched, using the watch count kept in
 * VariableManager. The start button turns into a loading state, and an ad worker is created and
 * loaded with a RewardVideoListener that holds both the dialog and the worker. dismissDialog puts
 * the button back, closes the dialog and, for a logged-in user, increments the shared watch count
 * and sends the record request. The sand in the reply is passed to progressCallback.
 */
package com.ixtetro.funny;

import android.app.Activity;
import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.SandBean;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.xiaomi.ad.common.pojo.AdType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The big-sand ball's offer: a group of four reward videos, the first worth maxSand, the others
 * normalSand each (the green marks are the videos of the group already watched). A finished video
 * closes the dialog and is reported (watch_video); the sand it brought goes to the callback.
 */
public class WatchVideoDialog extends Dialog implements View.OnClickListener {

    ImageView closeBtn;
    ImageView titleImgView;
    ImageView progressImgViewBg;
    ImageView progressImgView1;
    ImageView progressImgView2;
    ImageView progressImgView3;
    ImageView progressImgView4;
    TextView sandTxtView1;
    TextView sandTxtView2;
    TextView sandTxtView3;
    TextView sandTxtView4;
    TextView watchVideoTips1;
    Button startWatchBtn;
    ConstraintLayout container1;
    LinearLayout watchVideoTipsInnerContainer;
    LinearLayout watchVideoTipsFoldBtn;
    LinearLayout watchVideoTipsContainer;

    /**
     * Used for the application context that creates the ad worker, so the worker does not hold the
     * activity itself.
     */
    final Activity mActivity;
    /** big of watch_video: 1 when the videos pay out a big-sand ball. */
    final int type;
    final ProgressCallback progressCallback;
    int maxSand;
    int normalSand;
    /** Set by the video listener from the start of a video to its end or failure. */
    boolean videoPlaying = false;
    /**
     * Replaced by a new worker on every start, so only the latest load is kept here.
     */
    IRewardVideoAdWorker adWorker;

    /**
     * Runs ButterKnife before any listener is set or updateSands is called, because the view
     * fields are null until bind fills them.
     */
    public WatchVideoDialog(Activity activity, int type, int maxSand, int normalSand, ProgressCallback progressCallback) {
        super(activity, R.style.Common_Dialog_Normal);
        this.mActivity = activity;
        this.type = type;
        this.progressCallback = progressCallback;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_watch_video, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        closeBtn.setOnClickListener(this);
        startWatchBtn.setOnClickListener(this);
        watchVideoTipsFoldBtn.setOnClickListener(this);
        updateSands(maxSand, normalSand);
    }

    /**
     * Can be called again while the dialog is open to show new amounts. The marks come from the
     * count modulo 4: a count of 6 gives 2, so the first two marks show. The fourth mark is always
     * hidden because a full group wraps back to 0.
     */
    public void updateSands(int maxSand, int normalSand) {
        this.maxSand = maxSand;
        this.normalSand = normalSand;
        sandTxtView1.setText("+" + maxSand);
        sandTxtView2.setText("+" + normalSand);
        sandTxtView3.setText("+" + normalSand);
        sandTxtView4.setText("+" + normalSand);
        int watched = VariableManager.INSTANCE.getWatchedXMVideoNum() % 4;
        progressImgView1.setVisibility(watched >= 1 ? View.VISIBLE : View.INVISIBLE);
        progressImgView2.setVisibility(watched >= 2 ? View.VISIBLE : View.INVISIBLE);
        progressImgView3.setVisibility(watched >= 3 ? View.VISIBLE : View.INVISIBLE);
        progressImgView4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == closeBtn) {
            dismiss();
        } else if (v == startWatchBtn) {
            startWatch();
        } else if (v == watchVideoTipsFoldBtn) {
            // Folds or unfolds the tips by switching the inner container between VISIBLE and GONE,
            // so the layout closes up the space.
            watchVideoTipsInnerContainer.setVisibility(watchVideoTipsInnerContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    final void startWatch() {
        // The button stays disabled from showProgress until hideProgress, so a second tap during a
        // load returns here and no second worker is created.
        if (videoPlaying || !startWatchBtn.isEnabled()) {
            return;
        }
        StatisticsUtils.onEventWithValue(" 任务模块", "看视频", "点击：开始观看");
        showProgress();
        adWorker = AdWorkerFactory.getRewardVideoAdWorker(mActivity.getApplicationContext(), "REWARD_VIDEO_POSITION_ID", AdType.AD_REWARDED_VIDEO);
        adWorker.setListener(new RewardVideoListener(this, adWorker));
        adWorker.load();
    }

    final void showProgress() {
        startWatchBtn.setEnabled(false);
        startWatchBtn.setText(R.string.watch_video_loading);
    }

    final void hideProgress() {
        startWatchBtn.setEnabled(true);
        startWatchBtn.setText(R.string.watch_video_start);
    }

    /**
     * A video was watched to its end: the dialog closes, and the video is reported (the fourth of
     * a group marks the group done). The sand it brought is handed to the callback.
     */
    final void dismissDialog() {
        hideProgress();
        if (isShowing()) {
            dismiss();
        }
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            return;
        }
        // Counted before the request is sent, so the marks advance even if the request fails.
        // After the third video of a group, for example, the count goes to 4 and 4 % 4 == 0 sends
        // flag 1. Any other count sends 0.
        int watched = VariableManager.INSTANCE.getWatchedXMVideoNum() + 1;
        VariableManager.INSTANCE.setWatchedXMVideoNum(watched);
        RecordRepository.getInstance().fetchRecords(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // Only a reply with errcode 10000 passes sand on. Other replies, and a null
                // callback, are dropped silently.
                if (apiResponse.getErrcode() == 10000 && progressCallback != null) {
                    progressCallback.onProgress(apiResponse.getData(SandBean.class).getSand());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only logged as an event; the count incremented above is not
                // rolled back.
                StatisticsUtils.onEventWithParam(" 任务模块", "看视频", "视频奖励", "失败");
            }

            @Override
            public void onComplete() {
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), 2, watched % 4 == 0 ? 1 : 0, type);
    }
}
