/*
 * Callback that receives each push message together with the context it arrived in.
 */
package com.ixtetro.ttqian.utils;

import android.content.Context;

import com.ixtetro.push.PushMessage;

public interface PushMessageListener {
    void onPushMessage(Context context, PushMessage message);
}
