package com.ixtetro.ttqian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.view.SignInSuccessDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/**
 * Reward flows of the main screen: the daily sign-in and the newcomer red packet, against the
 * backend replacement, with a user logged in through the app's WeChat login call.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRewardTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void freshState() throws Exception {
        MineTestSupport.freshPreferences();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        BackendServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void signTwiceShowsTheRewardOnceThenAlreadySigned() {
        MainActivity activity = start();
        MineTestSupport.login("wx-sign-" + System.nanoTime(), "签到用户");

        // Mine "去领钱" sends 1031: the task tab and the sign call
        new Event(1031).send();
        MineTestSupport.idleUntil(() -> activity.signRewardDialog != null && activity.signRewardDialog.isShowing());
        SignInSuccessDialog dialog = activity.signRewardDialog;
        assertTrue(VariableManager.INSTANCE.isUserSigned());
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        dialog.dismiss();

        new Event(1031).send();
        MineTestSupport.idleUntil(() -> "今天已经签过了".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(dialog, activity.signRewardDialog);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void newcomerPacketLeadsThroughTheTasksToTheOneYuan() throws Exception {
        MainActivity activity = start();
        User user = MineTestSupport.login("wx-new-" + System.nanoTime(), "新人");

        // the newcomer entry asks the server: a fresh newcomer gets the red packet, then the
        // 1-yuan prompt, the notice and the step-by-step task dialog
        new Event(Event.EVENT_NEWBIE_TASK).send();
        MineTestSupport.idleUntil(() -> activity.loginDialog != null && activity.loginDialog.isShowing());
        assertNotNull(activity.userCoupon);
        assertEquals(0, activity.userCoupon.getStatus());
        new MainActivity$16(activity).confirm();
        assertTrue(activity.newcomerRedPacketDialog.isShowing());
        new MainActivity$15(activity).confirm();
        assertTrue(activity.newcomerPacketDialog.isShowing());
        new MainActivity$13(activity).confirm();
        assertTrue(activity.taskRewardDialog.isShowing());
        assertTrue(activity.taskId >= 1 && activity.taskId <= 5);
        activity.taskRewardDialog.dismiss();

        // the tasks done (as their pages report them, without the final get_money) → status 1
        for (int i = 0; i < 3; i++) {
            MineTestSupport.page("shtj/ttq/view_news", MineTestSupport.params(user.getId(), "url", "url", "flag", 2, "ads", 10));
            MineTestSupport.page("shtj/ttq/finish_question", MineTestSupport.params(user.getId(), "question_id", i));
        }
        MineTestSupport.page("shtj/ttq/sign", MineTestSupport.params(user.getId()));
        MineTestSupport.page("shtj/ttq/get_red_packet", MineTestSupport.params(user.getId(), "ad_id", 1, "type", 1));
        for (int i = 0; i < 8; i++) {
            MineTestSupport.page("shtj/ttq/watch_video", MineTestSupport.params(user.getId(), "type", 0));
        }
        activity.processInviteCode();
        // the 100 % task dialog gives way to the reward popup; its button takes the 1-yuan money
        MineTestSupport.idleUntil(() -> activity.rewardPopupDialog != null && activity.rewardPopupDialog.isShowing());
        assertEquals(1, activity.userCoupon.getStatus());
        activity.rewardPopupDialog.findViewById(com.ixtetro.ttqian.R.id.withdrawButton).performClick();
        MineTestSupport.idleUntil(() -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && String.valueOf(next.getStringExtra("intent_param_url")).contains("ubi_cash");
        });
        assertEquals(21066, MineTestSupport.page("shtj/ttq/get_money", MineTestSupport.params(user.getId())).getIntValue("errcode"));
    }

    @Test
    public void aFreshNewcomersLoginDialogSavesZeroProgressAndTheTaskTotals() {
        MainActivity activity = start();
        MineTestSupport.login("wx-fresh-" + System.nanoTime(), "新手");
        VariableManager.INSTANCE.setNewcomerProgress(40);

        new Event(Event.EVENT_NEWBIE_TASK).send();
        MineTestSupport.idleUntil(() -> activity.loginDialog != null && activity.loginDialog.isShowing());
        assertEquals(0, VariableManager.INSTANCE.getNewcomerProgress());
        assertEquals(8, VariableManager.INSTANCE.getNewcomerTaskViewVideoTotal());
    }

    @Test
    public void mysteryBoxOpensAnAdPageAndAStayOverTwoSecondsEarnsSand() {
        MainActivity activity = start();
        MineTestSupport.login("wx-box-" + System.nanoTime(), "开宝箱");
        // the share of one task, as the task dialog's percent calculation stores it
        VariableManager.INSTANCE.setNewcomerEachPer(20);
        int before = VariableManager.INSTANCE.getNewcomerProgress();

        // newcomer task 4: the task dialog's button loads the ads and opens the first one
        activity.showTaskDialog(20, "领取神秘宝箱(3/0)", 4);
        activity.taskRewardDialog.findViewById(com.ixtetro.ttqian.R.id.withdrawButton).performClick();
        MineTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(104, started.requestCode);
        assertEquals("com.ixtetro.ttqian.webact.WebBrowserWithTitleForAdWebActivity", started.intent.getComponent().getClassName());
        int adId = started.intent.getIntExtra("ad_id", 0);
        assertTrue(adId > 0);

        // the ad page reports a stay over 2 s (type 1): box progress and the task reward
        android.content.Intent result = new android.content.Intent().putExtra("type", 1).putExtra("ad_id", adId).putExtra("is_jump", 1);
        shadowOf(activity).receiveResult(started.intent, 104, result);
        assertEquals(1, VariableManager.INSTANCE.getNewcomerTaskOpenBoxProcess());
        MineTestSupport.idleUntil(() -> VariableManager.INSTANCE.getNewcomerProgress() > before);
    }

    @Test
    public void aRewardVideoOfNewcomerTaskFiveIsCountedWhenItCompletes() throws Exception {
        MainActivity activity = start();
        User user = MineTestSupport.login("wx-video-" + System.nanoTime(), "看视频");
        // a video task of 8, as the newcomer status stores it
        VariableManager.INSTANCE.setNewcomerTaskViewVideoTotal(8);

        // newcomer task 5: the task dialog's button opens the video dialog, whose button plays
        activity.showTaskDialog(20, "观看视频(0/8)", 5);
        activity.taskRewardDialog.findViewById(com.ixtetro.ttqian.R.id.withdrawButton).performClick();
        assertTrue(activity.videoProgressDialog.isShowing());
        activity.videoProgressDialog.findViewById(com.ixtetro.ttqian.R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in SDK has no video to show: nothing counted yet
        assertTrue(activity.videoTaskStarted);
        assertEquals(0, VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess());

        // the SDK reports the video watched to the end
        new RewardVideoListener(activity, activity.rewardVideoWorker).onVideoComplete();
        MineTestSupport.idleUntil(() -> VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 1);
        assertTrue(activity.videoProgressDialog.isShowing());
        assertEquals(1, activity.videoWatchCount);
        assertEquals(1, MineTestSupport.page("shtj/ttq/get_tasks", MineTestSupport.params(user.getId())).getJSONObject("data").getIntValue("videos"));
    }
}
