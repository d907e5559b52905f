// Stand-in for the Umeng share SDK's UMShareAPI. No platform app is installed. WeChat sign-in (getPlatformInfo with
// WEIXIN) answers onComplete with the openid and name taken from the system properties wx.openid and wx.name and,
// as WeChat does for a user who has no picture, an empty picture (profile_image_url); onError when either property is
// unset. Every other platform answers onError.
// Answers come on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_INFO = 2;
    private static final int ACTION_DELETE = 1;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String openid = System.getProperty("wx.openid");
        final String name = System.getProperty("wx.name");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (platform != SHARE_MEDIA.WEIXIN || openid == null || name == null) {
                    listener.onError(platform, ACTION_GET_INFO,
                            new IllegalStateException("no " + platform + " account signed in"));
                    return;
                }
                Map<String, String> user = new HashMap<>();
                user.put("openid", openid);
                user.put("name", name);
                user.put("profile_image_url", "");
                listener.onComplete(platform, ACTION_GET_INFO, user);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }
}
