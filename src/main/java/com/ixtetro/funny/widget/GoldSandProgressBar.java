/*
 * Shows a circular progress ring that fills linearly to 100, then asks RecordRepository to credit
 * gold sand, shows the amount gained in a short-lived dialog, and may switch to a rotating big
 * sand ball whose click opens a watch-video dialog. Progress, the pending sand count and the
 * must-watch-video flag live in VariableManager.INSTANCE, so they outlast this view: initView and
 * onResume read them back, while onPause and onDetachedFromWindow write the ring value. Timed work
 * runs through mHandler on the main looper. START_PROGRESS_ANIM starts the ring animation, the end
 * of that animation posts GET_GOLD_SANDS, and SAND_GAIN_HIDE closes the gain dialog after 2400 ms.
 * All three messages are ignored while the view is detached.
 */
package com.ixtetro.funny.widget;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtetro.funny.ProgressCallback;
import com.ixtetro.funny.WatchVideoDialog;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.SandBalance;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.CircleProgressBar;
import com.ixtetro.ttqian.R;

public class GoldSandProgressBar extends FrameLayout implements ProgressCallback {

    /**
     * Upper bound for the ring: stored progress is clamped to it and the animation runs up to it.
     * Several checks compare with the literal 100 instead, so they only agree while this stays
     * 100.
     */
    private int maxProgress = 100;
    Dialog loginDialog;
    ValueAnimator progressAnimator;
    WatchVideoDialog watchVideoDialog;
    RelativeLayout progressContainer;
    /**
     * Message codes for mHandler; each sender removes any queued copy of its code before posting,
     * so at most one of each is pending.
     */
    private static final int SAND_GAIN_HIDE = 4;
    private static final int GET_GOLD_SANDS = 2;
    private static final int START_PROGRESS_ANIM = 3;
    /**
     * Digit images for indexes 0 to 9, used by showBigSand to draw each decimal digit of the sand
     * total.
     */
    private static final int[] sandImageIds = new int[]{R.drawable.sand_0, R.drawable.sand_1, R.drawable.sand_2, R.drawable.sand_3, R.drawable.sand_4,
            R.drawable.sand_5, R.drawable.sand_6, R.drawable.sand_7, R.drawable.sand_8, R.drawable.sand_9,};
    ConstraintLayout bigSandContainer;
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow; it gates handler messages and
     * the dialogs opened from the network response.
     */
    boolean attached = false;
    /**
     * Ring value restored from VariableManager and clamped to maxProgress; it goes back to 0 once
     * sand has been claimed.
     */
    int currentProgress = 0;
    int animatedProgress = 0;

    /**
     * Receives every onProgress value after this view has handled it.
     */
    ProgressCallback videoWatchListener;
    CircleProgressBar progressBar;
    ConstraintLayout sandAnimContainer;
    ImageView bigSandHundred;
    ImageView bigSandTen;
    ImageView bigSandUnit;
    TextView txtViewGoldSands;
    Context mContext;
    WidgetMarker sandProgressBarListener;
    /**
     * Built lazily by showSandGain and set back to null on hide or detach, so the next gain builds
     * a new dialog.
     */
    Dialog sandGainDialog;

    /**
     * Each constructor calls initView after super, so the layout is inflated and the saved
     * progress restored whichever inflation path is used.
     */
    public GoldSandProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public GoldSandProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoldSandProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This view is handed to WatchVideoDialog as its ProgressCallback. A positive value hides the
     * big ball, brings the ring back and shows the gain dialog. Every value, including zero or a
     * negative one, is still forwarded to videoWatchListener.
     */
    @Override
    public void onProgress(int progress) {
        if (progress > 0) {
            hideBigSand();
            progressContainer.setVisibility(VISIBLE);
        }
        if (progress > 0) {
            showSandGain(progress);
        }
        if (getVideoWatchListener() != null) {
            getVideoWatchListener().onProgress(progress);
        }
    }

    /**
     * The rotation is cleared before hiding, so the ball does not keep animating while it is gone.
     */
    final void hideBigSand() {
        sandAnimContainer.clearAnimation();
        bigSandContainer.setVisibility(GONE);
    }

    public void setSandProgressBarLisntener(WidgetMarker sandProgressBarLisntener) {
        this.sandProgressBarListener = sandProgressBarLisntener;
    }

    /**
     * One dialog is reused and only its amounts are updated, so repeated clicks never stack
     * dialogs. The cast needs mContext to be an Activity, or it throws ClassCastException.
     */
    final void showWatchVideoDialog(int maxSand, int normalSand) {
        if (!VariableManager.INSTANCE.isNewcomerTaskDone()) {
            //埋点,观看视频展示
            StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务弹窗-观看视频", "展示");
        }

        if (watchVideoDialog == null) {
            watchVideoDialog = new WatchVideoDialog((Activity) mContext, 1, maxSand, normalSand, this);
        } else {
            watchVideoDialog.updateSands(maxSand, normalSand);
        }

        if (!watchVideoDialog.isShowing()) {
            watchVideoDialog.show();
        }
    }

    /**
     * The total drawn is times + 3 * sandPerTimes, split into decimal digits. The ten-entry image
     * table means the total must stay below 1000. With the amounts from handleSandResponse,
     * bigSand 52 gives times 20 and sandPerTimes 10, so the total is 50. That makes hundred 0
     * (hidden), ten 5 and unit 0.
     */
    final void showBigSand(int times, int sandPerTimes) {
        int ten;
        int hundred;
        int unit;

        StatisticsUtils.onEventWithValue(" 首页模块", "大球", "展示");

        bigSandContainer.setVisibility(VISIBLE);
        int totalSands = times + sandPerTimes * 3;
        hundred = totalSands / 100;
        unit = totalSands % 10;
        // Removes the hundreds and the units, then divides by 10. For 147: (147 - 100 - 7) / 10 =
        // 4.
        ten = (totalSands - hundred * 100 - unit) / 10;

        if (hundred == 0) {
            bigSandHundred.setVisibility(GONE);
        } else {
            bigSandHundred.setVisibility(VISIBLE);
            bigSandHundred.setImageResource(sandImageIds[hundred]);
        }
        bigSandTen.setImageResource(sandImageIds[ten]);
        bigSandUnit.setImageResource(sandImageIds[unit]);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
        sandAnimContainer.startAnimation(animation);

        // The listener is replaced on each call, so a click always opens the dialog with the
        // latest two amounts.
        bigSandContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.onEventWithValue(" 首页模块", "大球", "点击");

                StatisticsUtils.onEventWithValue(" 任务模块", "看视频", "from：资讯大球");

                showWatchVideoDialog(times, sandPerTimes);
            }
        });
    }

    /**
     * Inflating with this as the root adds the layout straight into the FrameLayout. The stored
     * progress is clamped, so a saved 130 shows as 100.
     */
    private void initView(Context context) {

        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_gold_sand_progress, this);

        progressBar = (CircleProgressBar) view.findViewById(R.id.progress_bar);

        progressContainer = (RelativeLayout) view.findViewById(R.id.progress_container);

        sandAnimContainer = (ConstraintLayout) view.findViewById(R.id.sand_anim_con);
        bigSandContainer = (ConstraintLayout) view.findViewById(R.id.big_sand_con);
        bigSandHundred = (ImageView) view.findViewById(R.id.big_sand_hundred);
        bigSandTen = (ImageView) view.findViewById(R.id.big_sand_tens);
        bigSandUnit = (ImageView) view.findViewById(R.id.big_sand_units);

        currentProgress = VariableManager.INSTANCE.getLastViewNewsTime();
        currentProgress = maxProgress > currentProgress ? currentProgress : maxProgress;
        progressBar.setProgress(currentProgress);
    }

    /**
     * Claims the pending sand count. With a count of 0 the ring restarts and nothing is sent. With
     * no user info, or a user id of 0, a login dialog offering 10 appears and the count is kept.
     * Otherwise the request goes out and its result arrives in sandDataCallback.
     */
    final void getGoldSands() {
        int goldSand = VariableManager.INSTANCE.getGasForSand();
        long userid = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userid = VariableManager.INSTANCE.getUserInfo().getId();
        }
        if (goldSand == 0) {
            restartRing();
        } else if (userid == 0) {
            showLoginDialog(10);
        } else {
            RecordRepository.getInstance().deleteRecords(sandDataCallback, userid, "url", 2, goldSand);
        }
    }

    /** Resets the ring to 0 and restarts it after 50 ms. */
    private void restartRing() {
        currentProgress = 0;
        progressBar.setProgress(0);
        VariableManager.INSTANCE.setLastViewNewsTime(currentProgress);
        // Removing a queued start first keeps a single START_PROGRESS_ANIM pending.
        mHandler.removeMessages(START_PROGRESS_ANIM);
        mHandler.sendEmptyMessageDelayed(START_PROGRESS_ANIM, 50);
    }

    /**
     * onNext passes each response to handleSandResponse. onError only logs and restarts the ring.
     * The pending count in VariableManager is left as it is, so the next claim sends it again.
     */
    Observer<ApiResponse> sandDataCallback = new Observer<ApiResponse>() {
        @Override
        public void onError(Throwable e) {
            Log.e("GoldSandProgressBar", "onError: " + e.getMessage());
            restartRing();
        }

        @Override
        public void onComplete() {

        }

        void handleSandResponse(ApiResponse apiResponse) {
            // Only error code 10000 is handled. Any other code changes nothing here, and no ring
            // restart is queued.
            if (apiResponse.getErrcode() == 10000) {
                SandBalance sandBalance = apiResponse.getData(SandBalance.class);

                if (sandBalance.getSand() > 0) {
                    new Event(1033).send();
                }

                currentProgress = 0;

                progressBar.setProgress(0);
                // The pending count and the saved progress are cleared only after a success, so a
                // failed claim is not lost.
                VariableManager.INSTANCE.setGasForSand(0);
                VariableManager.INSTANCE.setLastViewNewsTime(currentProgress);
                // A big result sets the must-watch flag so onResume shows the ball again. It
                // stores two fifths and one fifth of bigSand, rounded down, as the video amounts,
                // and hides the ring.
                if (sandBalance.isBig()) {
                    VariableManager.INSTANCE.setMustWatchVideo(true);
                    StatisticsUtils.onEventWithValue("首页模块", "大球", "展示");
                    VariableManager.INSTANCE.setWatchVideoMaxSand(sandBalance.getBigSand() / 5 * 2);
                    VariableManager.INSTANCE.setWatchVideoNormalSand(sandBalance.getBigSand() / 5);
                    showBigSand(VariableManager.INSTANCE.getWatchVideoMaxSand(), VariableManager.INSTANCE.getWatchVideoNormalSand());
                    progressContainer.setVisibility(GONE);
                } else {
                    hideBigSand();
                    VariableManager.INSTANCE.setMustWatchVideo(false);
                }
                // The ring restart is queued in both branches. In the big-ball branch,
                // startProgressAnimation leaves the ring container hidden while the ball is
                // visible.
                mHandler.removeMessages(START_PROGRESS_ANIM);
                mHandler.sendEmptyMessageDelayed(START_PROGRESS_ANIM, 50);
                // The gain dialog needs a window, so it is shown only while attached.
                if (attached) {
                    showSandGain(sandBalance.getSand());
                }
                Event event = new Event(1007);
                event.setObject(sandBalance.getSand());
                event.send();

                // With a user, the newcomer reading count goes up by one and an event is sent
                // while it is below the total. Once it equals the total, the completion is logged
                // once, guarded by the LogNewsViewNews flag. Without a user, an attached view
                // offers login with the sand just granted.
                if (VariableManager.INSTANCE.getUserInfo() != null) {
                    if (!VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() < VariableManager.INSTANCE.getNewcomerTaskViewNewsTotal()) {
                        int viewNewsCount = VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess();
                        viewNewsCount++;
                        VariableManager.INSTANCE.setNewcomerTaskViewNewsProcess(viewNewsCount);
                        new Event(1012).send();
                    } else if (!VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() == VariableManager.INSTANCE.getNewcomerTaskViewNewsTotal() && !VariableManager.INSTANCE.isLogNewsViewNews()) {
                        StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务弹窗-阅读资讯", "完成此任务");
                        VariableManager.INSTANCE.setLogNewsViewNews(true);
                    }
                } else {
                    if (attached) {
                        showLoginDialog(sandBalance.getSand());
                    }
                }
            }
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ApiResponse o) {
            handleSandResponse(o);
        }
    };

    /**
     * Returns early if a login dialog is already showing; otherwise a new one is built. It is not
     * cancelable, so only the close or login buttons dismiss it. Login starts IxtetroLoginActivity
     * with the extra 10003.
     */
    final void showLoginDialog(int sands) {
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        loginDialog = new Dialog(mContext, R.style.Common_Dialog_Normal);

        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips_before_login, null);
        loginDialog.setContentView(root);
        loginDialog.setCancelable(false);
        View imgViewClose = ButterKnife.findById(root, R.id.img_view_close);
        imgViewClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                StatisticsUtils.onEventWithValue("看头条", "金沙领取时登录弹框", "关闭弹框");
            }
        });

        TextView txtViewSand = (TextView) ButterKnife.findById(root, R.id.txt_view_sands);
        txtViewSand.setText("+" + sands);

        Button btnLogin = (Button) ButterKnife.findById(root, R.id.btn_login);
        btnLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                Intent intent = new Intent(mContext, IxtetroLoginActivity.class);
                intent.putExtra("where_flag_frome", 10003);
                StatisticsUtils.onEventWithValue("看头条", "金沙领取时登录弹框", "点击登录");
                mContext.startActivity(intent);
            }
        });

        loginDialog.show();
        StatisticsUtils.onEventWithValue("看头条", "金沙领取时登录弹框", "展现");
    }

    public ProgressCallback getVideoWatchListener() {
        return videoWatchListener;
    }

    public void setVideoWatchListener(ProgressCallback videoWatchListener) {
        this.videoWatchListener = videoWatchListener;
    }

    /**
     * Each call rearms the 2400 ms hide timer, so gains shown in quick succession keep the dialog
     * up until 2400 ms after the last one.
     */
    final void showSandGain(int sands) {
        if (sandGainDialog == null) {
            sandGainDialog = new Dialog(mContext, R.style.Common_Dialog_No_Back);
            sandGainDialog.setContentView(R.layout.dialog_slide_sand_gain);
            txtViewGoldSands = (TextView) sandGainDialog.findViewById(R.id.txt_view_sand);
        }
        txtViewGoldSands.setText(sands + "");
        sandGainDialog.show();

        mHandler.removeMessages(SAND_GAIN_HIDE);
        mHandler.sendEmptyMessageDelayed(SAND_GAIN_HIDE, 2400);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * attached is cleared first so queued messages do nothing. Listeners are removed before cancel
     * because cancel also reports the end of the animation, which would otherwise post
     * GET_GOLD_SANDS.
     */
    @Override
    public void onDetachedFromWindow() {
        attached = false;
        mHandler.removeMessages(SAND_GAIN_HIDE);
        if (sandGainDialog != null) {
            sandGainDialog.dismiss();
            sandGainDialog = null;
        }

        mHandler.removeMessages(START_PROGRESS_ANIM);
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDetachedFromWindow();
        // A full ring is saved as 0 so the next start begins a new cycle: 100 is stored as 0, and
        // 57 as 57.
        VariableManager.INSTANCE.setLastViewNewsTime(progressBar.getProgress() == 100 ? 0 : progressBar.getProgress());
    }

    /**
     * Progress is saved only when an animator exists; if none ran, the stored value stays as it
     * was.
     */
    public void onPause() {
        mHandler.removeMessages(START_PROGRESS_ANIM);
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
            VariableManager.INSTANCE.setLastViewNewsTime(progressBar.getProgress() == 100 ? 0 : progressBar.getProgress());
        }
    }

    /**
     * Reloads and clamps the stored progress. A value of exactly 99 claims sand at once and
     * advances the newcomer count; any other value restarts the animation after 50 ms. The
     * must-watch flag then decides whether the big ball replaces the ring. An open watch-video
     * dialog leaves both views as they are.
     */
    public void onResume() {
        currentProgress = VariableManager.INSTANCE.getLastViewNewsTime();
        currentProgress = maxProgress > currentProgress ? currentProgress : maxProgress;
        progressBar.setProgress(currentProgress);

        if (currentProgress == (maxProgress - 1) && maxProgress == 100) {
            getGoldSands();
            if (VariableManager.INSTANCE.getUserInfo() != null) {
                if (!VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() < VariableManager.INSTANCE.getNewcomerTaskViewNewsTotal()) {
                    int viewNewsCount = VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess();
                    viewNewsCount++;
                    VariableManager.INSTANCE.setNewcomerTaskViewNewsProcess(viewNewsCount);
                    new Event(1012).send();
                } else if (!VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() == VariableManager.INSTANCE.getNewcomerTaskViewNewsTotal() && !VariableManager.INSTANCE.isLogNewsViewNews()) {
                    StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务弹窗-阅读资讯", "完成此任务");
                    VariableManager.INSTANCE.setLogNewsViewNews(true);
                }
            }
        } else {
            mHandler.removeMessages(START_PROGRESS_ANIM);
            mHandler.sendEmptyMessageDelayed(START_PROGRESS_ANIM, 50);
        }
        if (VariableManager.INSTANCE.isMustWatchVideo()) {
            progressContainer.setVisibility(GONE);
            showBigSand(VariableManager.INSTANCE.getWatchVideoMaxSand(), VariableManager.INSTANCE.getWatchVideoNormalSand());
        } else {
            if (watchVideoDialog != null && watchVideoDialog.isShowing()) {

            } else {
                progressContainer.setVisibility(VISIBLE);
                hideBigSand();
            }
        }
    }

    /**
     * Bound to the main looper so its handlers can touch views. It drops every message while the
     * view is detached.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (!attached) {
                return;
            }
            switch (msg.what) {
                case GET_GOLD_SANDS:
                    // Claims only with user info; otherwise it offers login with 10 sand.
                    if (VariableManager.INSTANCE.getUserInfo() != null) {
                        getGoldSands();
                    } else {
                        showLoginDialog(10);
                    }
                    break;
                case START_PROGRESS_ANIM:
                    startProgressAnimation();
                    break;
                case SAND_GAIN_HIDE:
                    // Nulling the dialog lets showSandGain build a fresh one next time.
                    sandGainDialog.dismiss();
                    sandGainDialog = null;
                    break;
            }
        }
    };

    /**
     * Copies each animated integer onto the ring, so the ring shows the animator's latest value.
     */
    private ValueAnimator.AnimatorUpdateListener progressUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            animatedProgress = (int) valueAnimator.getAnimatedValue();
            progressBar.setProgress(animatedProgress);
        }
    };

    Animator.AnimatorListener progressAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        // Only a ring that reached 100 posts GET_GOLD_SANDS, dropping any queued copy first. The
        // saved progress and currentProgress are reset to 0 before the claim result arrives.
        @Override
        public void onAnimationEnd(Animator animation) {
            if (progressBar.getProgress() == 100) {
                mHandler.removeMessages(GET_GOLD_SANDS);
                mHandler.sendEmptyMessage(GET_GOLD_SANDS);
                VariableManager.INSTANCE.setLastViewNewsTime(0);

                currentProgress = 0;
            } else {
                if (bigSandContainer.getVisibility() != VISIBLE) {
                    if (watchVideoDialog != null && watchVideoDialog.isShowing()) {

                    }
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Any earlier animator is stopped with its listeners removed, so its end handler cannot fire.
     * The new one runs linearly from the ring's value to maxProgress at 300 ms per step: from 40
     * it takes 60 * 300 = 18000 ms. From 100 the duration is 0, so it ends at once and posts
     * GET_GOLD_SANDS.
     */
    final void startProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // The ring container is shown only when the big ball is not visible, so the two never
        // appear together from here.
        if (bigSandContainer.getVisibility() != VISIBLE) {
            progressContainer.setVisibility(VISIBLE);
        }

        progressAnimator = ValueAnimator.ofInt(progressBar.getProgress(), maxProgress);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(progressUpdateListener);
        progressAnimator.addListener(progressAnimatorListener);
        progressAnimator.setDuration((maxProgress - progressBar.getProgress()) * 300);
        progressAnimator.start();

    }

    /**
     * Each call adds one to the pending sand count that getGoldSands sends, whatever the flag
     * value.
     */
    public void setHasWatchAd(boolean hasWatchAd) {
        VariableManager.INSTANCE.setGasForSand(VariableManager.INSTANCE.getGasForSand() + 1);
    }
}
