/*
 * Drives the blood-pressure main screen. It binds its views, passes user actions to a
 * BpMainPresenter and implements BpMainView so the presenter can push back member lists, chart
 * history and single readings. A horizontal member carousel picks who is shown. The chart asks the
 * presenter for time windows as it scrolls, and tapping a chart point fills the reading panel.
 * Starting a measurement is gated: unless the stored measure and unlock times allow it, a reward
 * video must be watched first, and the measure screen opens when that video completes, or on close
 * if completion was not reported. onCreate must wire every view and listener before
 * presenter.start() sends the first data.
 */
package com.ixtetro.bpg;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import com.ixtetro.ttqian.R;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elnotra.widget.BpChartView;
import com.elnotra.widget.HorizontalScaleLayoutManager;
import com.elnotra.widget.MarqueeTextView;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.bpg.util.BpDataHelper;
import com.ixtetro.scale.main.WeightUserAdapter;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.view.widget.CustomDialog;
import com.ixtetro.view.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SoftBpgMainActivity extends BaseActivity implements BpMainView {
    /**
     * Created in onCreate before any listener that calls it is registered.
     */
    BpMainPresenter presenter;
    android.os.Handler mHandler = new MainHandler(this);
    /**
     * Created lazily by showLoadingProgress and reused afterwards; it stays null until the first
     * show.
     */
    private LoadingDialog waitingProgress;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.img_config_delete)
    ImageView mImgConfigDelete;
    @BindView(R.id.text_config_desc)
    MarqueeTextView mTextConfigDesc;
    @BindView(R.id.rl_config_sync)
    RelativeLayout mRlConfigSync;
    @BindView(R.id.bp_chart)
    BpChartView mBpChart;
    @BindView(R.id.img_switch)
    ImageView mImgSwitch;
    /**
     * Whether the chart follows the newest record. It is changed only through updateSwitch, so the
     * flag, the chart mode and the icon stay in step.
     */
    private boolean switchOn;
    @BindView(R.id.list_user)
    RecyclerView mListUser;
    @BindView(R.id.text_warn_weight)
    TextView mTextWarnWeight;
    @BindView(R.id.rl_weight_left)
    RelativeLayout mRlWeightLeft;
    @BindView(R.id.fl_chart)
    FrameLayout mFlChart;
    @BindView(R.id.text_date)
    TextView mTextDate;
    @BindView(R.id.text_beats)
    TextView mTextBeats;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.text_spo2)
    TextView mTextSpo2;
    @BindView(R.id.text_breath)
    TextView mTextBreath;
    @BindView(R.id.new_test_layout)
    LinearLayout mNewTestLayout;

    @BindView(R.id.img_view_menu)
    ImageView mImgViewMenu;
    @BindView(R.id.delete_layout)
    LinearLayout mDeleteLayout;
    @BindView(R.id.ll_layout_select)
    LinearLayout mLlayoutSelect;
    @BindView(R.id.rlayout_select_dlg)
    RelativeLayout mSelectDialog;

    @BindView(R.id.img_btn_backward)
    ImageButton mImgbtnLeft;
    @BindView(R.id.img_btn_forward)
    ImageButton mImgbtnRight;
    @BindView(R.id.txt_bpm)
    TextView mBpmMenuTxtView;
    @BindView(R.id.txt_spo2)
    TextView mSpo2MenuTxtView;
    @BindView(R.id.txt_breath)
    TextView mBreathMenuTxtView;
    @BindView(R.id.txt_bp_type)
    TextView mTxtViewBpType;

    /**
     * Chart show type chosen from the menu: the bpm, spo2 and breath items set 1, 2 and 4. It
     * starts at 2, the same value as the spo2 item, and showHistory reapplies it so reloaded
     * records keep the chosen view.
     */
    private int bpType = 2;
    boolean chartLoaded;

    WeightUserAdapter userAdapter;
    HorizontalScaleLayoutManager layoutManager;

    /**
     * Last loaded reward ad. It is null until a load succeeds, and showRewardAd does nothing while
     * it is null.
     */
    TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * True from the moment showRewardAd starts a video until completion, error or close clears it.
     * It blocks a second show call and decides whether onAdClose still has to open the measure
     * screen.
     */
    boolean showingRewardAd = false;

    /**
     * Single entry point for follow-latest mode. The switch click toggles it, the chart calls it
     * when it changes follow mode itself, and the chart's scroll callback passes false so that
     * manual scrolling turns following off.
     */
    private void updateSwitch(boolean on) {
        switchOn = on;
        mBpChart.setFollowLatest(switchOn);
        mImgSwitch.setImageResource(switchOn ? R.drawable.switch_on : R.drawable.switch_off);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_bpg_main);
        // Must run before any bound field is touched, because every field below is null until it
        // runs.
        ButterKnife.bind(this);
        presenter = new BpMainPresenterImpl(this);
        mTxtviewTitle.setText("我的");
        mTxtViewBpType.getPaint().setFakeBoldText(true);
        mRlayoutRightBtn.setVisibility(View.GONE);

        // Touching a point shows that record for the presenter's current member. The other two
        // callbacks keep the switch in step with the chart.
        mBpChart.setListener(new BpChartView.Listener() {
            @Override
            public void onTouched(BpRecord record) {
                showMeasurement(presenter.getCurrentFamilyMember(), record);
            }

            @Override
            public void onSwitchFollowLatest(boolean follow) {
                updateSwitch(follow);
            }

            @Override
            public void onScrolled() {
                updateSwitch(false);
            }
        });

        // The chart reports the time window from..to that it lacks, and the window is passed
        // unchanged to the presenter.
        mBpChart.setDataNeedLoadListener(new BpChartView.DataNeedLoadListener() {
            @Override
            public void onDataNeedLoad(long from, long to) {
                presenter.loadFamilyMemberBpData(from, to);
            }
        });


        // The adapter starts empty, and showUsers fills it later. Editing opens the profile editor
        // with the member serialized as JSON and measureType 2. Selecting hands the member to the
        // presenter.
        userAdapter = new WeightUserAdapter(new ArrayList<>());
        userAdapter.setListener(new WeightUserAdapter.UserItemListener() {
            @Override
            public void onEditMember(FamilyMember familyMember) {
                Intent intent = new Intent(SoftBpgMainActivity.this, SoftBpEditProfileActivity.class);
                intent.putExtra("bp_intent_member", JSON.toJSONString(familyMember));
                intent.putExtra("measureType", 2);
                startActivity(intent);
            }

            @Override
            public void onUserSelected(FamilyMember familyMember) {
                presenter.selectMember(familyMember);

            }
        });

        // The offset is capped at 1, and its absolute value maps to 0.8 + 0.2 * (1 - |offset|). So
        // offset 0 gives 1.0, 0.5 gives 0.9 and 1 gives 0.8. Every visible child gets the same
        // scale from the single offset passed in.
        layoutManager = new HorizontalScaleLayoutManager(this, 0, false);
        layoutManager.setScaleListener(new HorizontalScaleLayoutManager.ScaleListener() {
            @Override
            public void onChildScale(float offset) {
                if (offset > 1)
                    offset = 1;
                RecyclerView.LayoutManager layoutManager = mListUser.getLayoutManager();
                if (layoutManager != null) {
                    for (int i = 0; i < layoutManager.getChildCount(); i++) {
                        View convertView = layoutManager.getChildAt(i);
                        if (convertView != null) {
                            float scale = 0.8f + 0.2f * (1f - Math.abs(offset));
                            convertView.setScaleX(scale);
                            convertView.setScaleY(scale);
                        }
                    }
                }
            }
        });

        // The decoration draws nothing. Its onDraw runs on each redraw of the list, so the delete
        // icon is re-evaluated after every scroll or data change.
        mListUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                refreshDeleteState();
            }
        });

        mListUser.setLayoutManager(layoutManager);
        mListUser.setAdapter(userAdapter);
        // Makes flings stop with one member aligned to the centre of the list.
        new android.support.v7.widget.LinearSnapHelper().attachToRecyclerView(mListUser);

        // Comes last so that any members or records the presenter pushes find the adapter, layout
        // manager and chart listeners already in place.
        presenter.start();
    }

    /**
     * Shows the loading dialog and requests one reward video. On a load error the progress is
     * hidden and the reward prompt reappears, so the user can retry. When the ad loads it is
     * stored and given its interaction listener. When it is cached, the progress is hidden and the
     * ad is shown through showRewardAd.
     */
    final void loadRewardAd(FamilyMember member) {
        showLoadingProgress();
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId("REWARD_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setOrientation(1)
                .setMediaExtra("media_extra")
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                showRewardDialog(member);
                hideLoadingProgress();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                hideLoadingProgress();

                mttRewardVideoAd = ttRewardVideoAd;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    // Opens the measure screen only if the flag is still set. onVideoComplete and
                    // onVideoError clear it, so a close after either of them opens nothing.
                    @Override
                    public void onAdClose() {

                        if (showingRewardAd)
                        {
                            showingRewardAd = false;
                            Intent intent = new Intent(SoftBpgMainActivity.this, SoftBpMeasureActivity.class);
                            intent.putExtra("intentMember", JSON.toJSONString(member));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        showingRewardAd = false;
                        Intent intent = new Intent(SoftBpgMainActivity.this, SoftBpMeasureActivity.class);
                        intent.putExtra("intentMember", JSON.toJSONString(member));
                        startActivity(intent);
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error shows the reward prompt again instead of measuring.
                        showingRewardAd = false;
                        showRewardDialog(member);
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {
                        // Stores the current time as the unlock time in AppStateManager. The
                        // callback's arguments are ignored.
                        AppStateManager.INSTANCE.recordUnlockTime(System.currentTimeMillis());
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                hideLoadingProgress();
                showRewardAd(SoftBpgMainActivity.this);
            }
        });
    }

    /**
     * Builds a fresh dialog on each call. Its button dismisses the prompt before loading the ad,
     * so the prompt is gone before the loading dialog appears.
     */
    private void showRewardDialog(FamilyMember member) {
        final Dialog loadingDialog = new Dialog(this, R.style.myDialogTheme);
        loadingDialog.setContentView(R.layout.dialog_reward);
        Button button = loadingDialog.findViewById(R.id.btn_watch_reward);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                loadRewardAd(member);
            }
        });

        loadingDialog.show();
    }

    /**
     * Returns without effect when no ad is loaded or one is already showing. The flag is set
     * before the show is posted through runOnUiThread, so a second call made in between is
     * ignored.
     */
    final void showRewardAd(final Activity activity) {
        if (mttRewardVideoAd == null) {
            return;
        }

        if (!showingRewardAd) {
            showingRewardAd = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //在获取到广告后展示
                    mttRewardVideoAd.showRewardVideoAd(activity);
                }
            });
        }
    }

    private void refreshBpType() {

    }

    /**
     * The icon switches at once, but the overlay is hidden only when the animation ends, so the
     * panel stays visible while it animates out.
     */
    private void hideSelectMenu() {
        mImgViewMenu.setImageResource(R.drawable.bp_menu_show);
        Animation mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.menu_hide);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSelectDialog.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLlayoutSelect.startAnimation(mHiddenAction);
    }

    /**
     * Only the positive button deletes, through presenter.deleteCurrentRecord; cancel just
     * dismisses the dialog.
     */
    private void showDeleteConfirm() {
        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(this);
        builder.setTitle(R.string.Delete);
        builder.setMessage(R.string.DeleteCurrentData);
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                presenter.deleteCurrentRecord();
            }
        });
        builder.create().show();
    }

    /**
     * The overlay is made visible before the animation starts, because an animation on a hidden
     * parent would not be seen.
     */
    private void showSelectMenu() {
        mImgViewMenu.setImageResource(R.drawable.bp_menu_hide);
        mSelectDialog.setVisibility(View.VISIBLE);
        Animation mShowAction = AnimationUtils.loadAnimation(this, R.anim.menu_show);
        mLlayoutSelect.startAnimation(mShowAction);
    }

    @Override
    public void clearChart() {
        mBpChart.refreshChart();
        chartLoaded = false;
    }

    @Override
    public void showMeasurement(FamilyMember familyMember, BpRecord test) {
        if (test == null) {
            mTextBreath.setText("");
            mTextBeats.setText("");
            mTextSpo2.setText("");
            mTextDate.setText("");
        } else {
            BpDataHelper.getBpLevel(test.getSp(), test.getDp());
            mTextBreath.setText(String.format("%d", test.getBreath()));
            mTextBeats.setText(String.format("%d", test.getBeats()));
            mTextSpo2.setText(String.format("%d%%", test.getSpo2()));
            mTextDate.setText(measureTimeFormat.format(test.getMeasure_time()));
        }
    }

    /**
     * Shared static formatter; in this class only showMeasurement uses it.
     */
    private static final SimpleDateFormat measureTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void showHistory(FamilyMember familyMember, List<BpRecord> data) {
        mTxtviewTitle.setText(familyMember.getName());
        mBpChart.setRecords(data);
        mBpChart.setShowType(bpType);
    }

    @Override
    public void showUsers(List<FamilyMember> familyMembers, int scrollPos) {
        if (familyMembers == null) {
            return;
        }
        userAdapter.setList(familyMembers);
        mListUser.smoothScrollToPosition(scrollPos);
    }

    @Override
    public void startMeasure(FamilyMember familyMember) {
        // Both times are epoch millis, and 0 means never recorded. Because && binds tighter than
        // ||, the last clause is (lastUnlockTime != 0 && isToday(lastUnlockTime)). For example,
        // last use yesterday and no reward today gives the reward dialog. A first use ever, or any
        // use today, goes straight to measuring.
        long lastMeasureTime = AppStateManager.INSTANCE.getLastBpMeasureTime();
        long lastUnlockTime = AppStateManager.INSTANCE.getLastBpUnlockTime();
        // Measure directly unless a reward video has to be watched first
        if (lastMeasureTime == 0 || DateUtils.isToday(lastMeasureTime) || lastUnlockTime != 0 && DateUtils.isToday(lastUnlockTime)) {
            // The member goes to the measure screen as JSON under "intentMember", the same key the
            // reward-video path uses.
            Intent intent = new Intent(this, SoftBpMeasureActivity.class);
            intent.putExtra("intentMember", JSON.toJSONString(familyMember));
            startActivity(intent);
        } else {
            showRewardDialog(familyMember);
        }
    }

    /**
     * Does nothing when the dialog was never created or is not showing, so both ad-load callbacks
     * can call it in turn.
     */
    public void hideLoadingProgress() {
        if (waitingProgress != null && waitingProgress.isShowing()) {
            waitingProgress.dismiss();
        }
    }

    /**
     * Creates the dialog on first use and shows the same instance on every later call.
     */
    public void showLoadingProgress() {
        if (waitingProgress == null) {
            waitingProgress = new LoadingDialog(this, R.style.NormalDialogStyle);
            waitingProgress.setMessage(R.string.Wait);
        }
        if (waitingProgress != null) {
            waitingProgress.show();
        }
    }

    @OnClick({R.id.rlayout_left_btn, R.id.img_switch, R.id.delete_layout, R.id.new_test_layout, R.id.llayout_menu, R.id.txt_bpm, R.id.txt_spo2, R.id.txt_breath})
    public void onViewClicked(View view) {
        boolean bHideMenu = true;
        int viewid = view.getId();
        switch (viewid) {
            case R.id.rlayout_left_btn:
                bHideMenu = false;
                onBackPressed();
                break;
            case R.id.img_switch:
                bHideMenu = false;
                updateSwitch(!switchOn);
                break;
            case R.id.txt_bpm:
                bpType = 1;
                mBpChart.setShowType(1);
                mTxtViewBpType.setText(R.string.Bp_BP);
                refreshBpType();
                break;
            case R.id.txt_spo2:
                bpType = 2;
                mBpChart.setShowType(2);
                mTxtViewBpType.setText(R.string.Pulse_rate);
                refreshBpType();
                break;
            case R.id.txt_breath:
                bpType = 4;
                mBpChart.setShowType(4);
                mTxtViewBpType.setText(R.string.Bp_PA);
                refreshBpType();
                break;
            case R.id.delete_layout:
                bHideMenu = false;
                showDeleteConfirm();
                break;
            case R.id.llayout_menu:
                if (mSelectDialog.getVisibility() != View.VISIBLE) {
                    showSelectMenu();
                    bHideMenu = false;
                }
                break;
            case R.id.new_test_layout:
                bHideMenu = false;
                presenter.startNewTest();
                break;
            default:
                bHideMenu = false;
                break;
        }

        if (bHideMenu)
            hideSelectMenu();

    }


    /**
     * Asks the presenter whether the current member can be deleted and picks the active or the
     * disabled delete icon; only the image changes.
     */
    private void refreshDeleteState() {
        boolean visible = presenter.canDeleteMember();
        mImgConfigDelete.setImageResource(visible ? R.drawable.ic_delete : R.drawable.ic_delete_disable);
    }
}
