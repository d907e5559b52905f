/*
 * Sets up push channels and routes their messages through static state. init stores the context
 * and registers with PushAgent and, when enabled or detected, with the Huawei and Xiaomi channels;
 * the registration callback stores the token and uploads device info through TokenManager.
 * startPush installs the listener and a handler that parses custom messages as JSON into
 * PushMessage and passes them to dispatchMessage, which drops ids it has already seen.
 * uploadDeviceInfo returns at once until init has set the context.
 */
package com.ixtetro.push;

import android.content.Context;
import android.util.Log;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.util.NetworkStateUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.android.agoo.huawei.HuaWeiRegister;

public class PushHelper {

    private static Context mContext;

    private static String umengToken;
    private static String huaweiToken;
    private static String xiaomiToken;
    private static PushListener listener;

    /**
     * These flags force a channel on devices NetworkStateUtil does not detect, so they must be set
     * before init runs.
     */
    public static boolean huaweiEnabled;

    public static boolean xiaomiEnabled;

    /**
     * Recently seen message ids, up to 100 entries, so a message arriving on two channels is
     * delivered once; an id pushed out by 100 newer ones would pass again.
     */
    private static LruCache<String, String> msgCache = new LruCache<>(100);

    public static void uploadDeviceInfo() {
        try {
            if (mContext == null) {
                return;
            }
            long uid;
            User user = VariableManager.INSTANCE.getUserInfo();
            // A missing user is reported as uid 0.
            if (user != null) {
                uid = user.getId();
            } else {
                uid = 0;
            }
            TokenManager.getInstance().checkAndUpload(uid, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUmengToken() {
        return umengToken;
    }

    public static String getHuaweiToken() {
        return huaweiToken;
    }

    public static String getXiaomiToken() {
        return xiaomiToken;
    }

    /**
     * Synchronized so the check and the put on msgCache happen together; without it two copies
     * arriving at once could both pass.
     */
    public synchronized static void dispatchMessage(int platform, PushMessage pushMessage) {
        if (msgCache.get(pushMessage.getMsg_id()) != null) {
            Log.e("PushHelper", "received duplicated msg id, drop it! id=" + pushMessage.getMsg_id() + ",platform=" + platform);
            return;
        }
        Log.e("PushHelper", "received push msg platform=" + platform + ",id=" + pushMessage.getMsg_id());
        // The id is recorded even when no listener is set, so a message arriving before startPush
        // is marked seen and never delivered.
        msgCache.put(pushMessage.getMsg_id(), pushMessage.getMsg_id());
        if (listener != null) {
            listener.onMessage(platform, pushMessage);
        }
    }

    public static void startPush(Context context, PushListener listener) {
        PushHelper.listener = listener;

        PushAgent agent = PushAgent.getInstance(context);
        agent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                try {
                    Log.e("PushHelper", "umeng received push msg!");
                    // Any exception from parsing or from dispatch is printed, and that message is
                    // skipped.
                    PushMessage pushMessage = JSON.parseObject(msg.custom, PushMessage.class);
                    dispatchMessage(PushMessage.PLATFORM_UMENG, pushMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        agent.onAppStart();
    }

    public static void onUmengTokenReceived(String token) {
        umengToken = token;

        Log.e("PushHelper", "umeng push init ok, token=" + token);
        // Uploads at once with the new token, reading the current user.
        uploadDeviceInfo();
    }

    public static void init(final Context context) {
        mContext = context;
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName(context.getPackageName());
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                onUmengTokenReceived(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("PushHelper", "register umeng push failed, " + s + "," + s1);
            }
        });

        if (huaweiEnabled || NetworkStateUtil.isHuawei()) {
            HuaWeiRegister.register(context);
        }

        if (xiaomiEnabled || NetworkStateUtil.isXiaomi()) {
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }

    }
}
