package com.ixtetro.bpg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.LianbaoUser;

/**
 * Shared setup of the health tests: the account user as the login code stores it, members and
 * records in the app's store, camera frames of a finger on the lens and a reward video watched.
 */
public final class BpTestSupport {

    private BpTestSupport() {
    }

    /** Clicks like a user (MineTestSupport.click: the debounce flag set back, the looper idled). */
    static void click(View view) {
        com.ixtetro.ttqian.userinfo.MineTestSupport.click(view);
    }

    /** The state WeixinLoginHelper leaves after a WeChat login. */
    static void login(String name) {
        LianbaoUser user = new LianbaoUser();
        user.setS_id("1");
        user.setName(name);
        user.setPortrait("");
        AppStateManager.INSTANCE.setLianbaoUser(user);
    }

    static FamilyMember addMember(String name) {
        FamilyMember member = new FamilyMember();
        member.setName(name);
        member.setPortrait("");
        member.setSex(0);
        BpDataManager.instance().saveMember(member);
        return member;
    }

    static BpRecord addRecord(long memberId, int beats, int spo2, long time) {
        BpRecord record = new BpRecord();
        record.setBeats(beats);
        record.setSpo2(spo2);
        record.setBreath(beats / 4);
        record.setMeasure_time(time);
        BpDataManager.instance().addRecord(memberId, record);
        return record;
    }

    /**
     * One 40x30 NV21 preview frame of a finger on the lens (deep red: V 180, U 128) whose mean
     * brightness Y is 'y'; the fraction of y is spread over the pixels so the mean is exact.
     */
    static byte[] fingerFrame(double y) {
        int pixels = 40 * 30;
        byte[] frame = new byte[pixels * 3 / 2];
        int base = (int) Math.floor(y);
        int brighter = (int) Math.round((y - base) * pixels);
        for (int i = 0; i < pixels; i++) {
            frame[i] = (byte) (i < brighter ? base + 1 : base);
        }
        for (int i = pixels; i < frame.length; i += 2) {
            frame[i] = (byte) 180;
            frame[i + 1] = (byte) 128;
        }
        return frame;
    }

    /**
     * A reward video (for TTAdNative.preparedRewardVideoAd) as the ad SDK plays it: once shown it
     * runs to the end, its reward is verified, and the user closes it.
     */
    public static TTRewardVideoAd watchedRewardVideo() {
        return new TTRewardVideoAd() {
            RewardAdInteractionListener listener;

            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

            public void setDownloadListener(TTAppDownloadListener listener) { }

            public void setShowDownLoadBar(boolean show) { }

            public void showRewardVideoAd(Activity activity) {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 3, "金币");
                listener.onAdClose();
            }

            public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) { showRewardVideoAd(activity); }
        };
    }

    /** A grey frame: nothing on the lens. */
    static byte[] emptyFrame() {
        byte[] frame = new byte[40 * 30 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        return frame;
    }
}
