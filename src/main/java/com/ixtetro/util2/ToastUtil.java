/*
 * Lets any thread show a toast. Each call packs the message and duration into a Message and sends
 * it to a ToastHandler on the main looper, which shows it through one shared Toast. The
 * application context is stored in a static field before sending, so the handler can create the
 * Toast when none exists.
 */
package com.ixtetro.util2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

public class ToastUtil {

    private static Handler handler = new ToastHandler(Looper.getMainLooper());
    static Context mContext;
    static Toast toast = null;

    private final static Object lock = new Object();

    public static void showShortToast(Context context, String msg) {
        ToastUtil.showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void show(Context context, String msg) {
        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        // A null context is ignored and no toast is queued.
        if (context == null)
            return;
        // The lock keeps the context write and the send together when several threads call at
        // once.
        synchronized (lock) {
            Logger.e("ToastUtil", "will show the toast with msg : " + msg);
            Message m = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("len", duration);
            bundle.putString("msg", msg);
            m.setData(bundle);
            // The application context is stored instead of the caller's, so the static field does
            // not hold on to an Activity.
            mContext = context.getApplicationContext();
            handler.sendMessage(m);
        }
    }
}
