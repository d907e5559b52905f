/*
 * Initializes TTAdSdk once per process with a fixed configuration and hands out its ad manager. A
 * static flag guards access, so callers must run init before getAdManager.
 */
package com.ixtetro.ttqian.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 可以用一个单例来保存manager
 */
public class AdManagerHolder {

    /**
     * Set only after TTAdSdk.init returns. A later init call is then a no-op, so the test_mode of
     * the first call stays in effect.
     */
    private static boolean sInit;

    /**
     * Throws instead of returning a manager from an SDK that was never initialized.
     */
    public static TTAdManager getAdManager() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, boolean test_mode) {
        doInit(context, test_mode);
    }

    //接入网盟广告sdk的初始化操作

    private static void doInit(Context context, boolean test_mode) {

        if (!sInit) {
            TTAdSdk.init(context, buildAdConfig(context, test_mode));
            sInit = true;
        }
    }

    private static TTAdConfig buildAdConfig(Context context, boolean test_mode) {

        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID") //appid
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("弹弹钱") //appname
                .titleBarTheme(1) //落地页主题
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(test_mode) //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程
                .build();
    }
}
