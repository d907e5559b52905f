/*
 * Receives push messages through PushHelper and passes each one to every PushMessageListener in a
 * static list, in the order they were added. init sets up PushHelper. register adds the two
 * built-in listeners once and then starts push delivery.
 */
package com.ixtetro.ttqian.utils;

import android.content.Context;
import android.util.Log;

import com.ixtetro.push.PushHelper;
import com.ixtetro.push.PushListener;
import com.ixtetro.push.PushMessage;

import java.util.ArrayList;
import java.util.List;

public class UmengPushHelper {

    /**
     * Shared by all callers and never cleared; addHandler appends without checking for duplicates.
     */
    static List<PushMessageListener> handlers = new ArrayList<>();

    static void handlePushMessage(Context context, PushMessage pushMessage) {
    }

    public static void addHandler(PushMessageListener handler) {
        handlers.add(handler);
    }

    static private PushMessageListener pushHandler;
    static private PushMessageListener noopHandler;

    static public void register(final Context context) {

        // These null checks add the built-in listeners only on the first register, even though
        // startPush runs on every call.
        if (noopHandler == null) {
            noopHandler = new PushMessageListener() {
                @Override
                public void onPushMessage(Context context, PushMessage message) {
                }
            };

            addHandler(noopHandler);
        }

        //执行本类 pushHandler 处理消息
        if (pushHandler == null) {
            pushHandler = new PushMessageListener() {
                @Override
                public void onPushMessage(Context context, PushMessage pushMessage) {
                    // Only messages of type 1050 are routed to handlePushMessage; others are
                    // ignored by this listener.
                    if (pushMessage.getType() == 1050) {
                        handlePushMessage(context, pushMessage);
                    }
                }
            };
            addHandler(pushHandler);
        }

        PushHelper.startPush(context, new PushListener() {

            @Override
            public void onMessage(int platform, PushMessage message) {
                Log.e("UmengPushHelper", "get push msg .platform=" + platform);

                //通知已注册的 handler 处理消息
                for (PushMessageListener messageHandler : handlers) {
                    // Listeners run one after another on the delivering thread, so one that throws
                    // stops the rest from being called.
                    messageHandler.onPushMessage(context, message);
                }
            }
        });
    }



    static public void init(Context context) {
        PushHelper.init(context);
    }
}
