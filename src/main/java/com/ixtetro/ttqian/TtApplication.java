package com.ixtetro.ttqian;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.ixtetro.ttqian.utils.AdManagerHolder;
import com.ixtetro.ttqian.utils.UmengPushHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The application: holds the app context for the whole program, the open activities that a
 * logout or payment closes at once, and the channel that the login pages set. It starts push,
 * sharing and ads. On phones before Android 5 the first start after an install or update waits while
 * LoadResActivity installs the secondary dex in its own process.
 */
public class TtApplication extends Application {

    /** Name of the process LoadResActivity runs in. */
    static final String LOAD_DEX_PROCESS = ":mini";
    static final String DEX_PREFS = "load_dex";
    static final String KEY_DEX2_SHA1 = "dex2_sha1";
    /** Longest wait for the dex install before starting anyway. */
    static final long DEX_WAIT_MILLIS = 10 * 1000;

    private static TtApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    private String channel;

    public static TtApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // From Android 5 on, the runtime loads every dex of the APK itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || isLoadDexProcess(base)) {
            return;
        }
        if (needWait(base)) {
            waitForDexInstall(base);
        }
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (isLoadDexProcess(this)) {
            return;
        }
        UmengPushHelper.init(this);
        UmengPushHelper.register(this);
        UMShareAPI.get(this);
        AdManagerHolder.init(this, false);
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Records the secondary dex of this APK as installed; LoadDexTask calls it when done.
     */
    public void saveDexSha1(Application application) {
        application.getSharedPreferences(DEX_PREFS, Context.MODE_MULTI_PROCESS).edit()
                .putString(KEY_DEX2_SHA1, getDex2Sha1(application)).commit();
    }

    /**
     * The first start after an install or update: the secondary dex of the APK is not the one
     * recorded. An APK without one (or unreadable) never waits.
     */
    boolean needWait(Context context) {
        String saved = context.getSharedPreferences(DEX_PREFS, Context.MODE_MULTI_PROCESS).getString(KEY_DEX2_SHA1, "");
        return !TextUtils.equals(getDex2Sha1(context), saved);
    }

    /**
     * Starts LoadResActivity and waits until it records the install, at most DEX_WAIT_MILLIS.
     */
    private void waitForDexInstall(Context base) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(base.getPackageName(), LoadResActivity.class.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);
        long start = System.currentTimeMillis();
        while (needWait(base) && System.currentTimeMillis() - start < DEX_WAIT_MILLIS) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * The digest of classes2.dex in the APK's manifest, "" when there is none.
     */
    private static String getDex2Sha1(Context context) {
        try {
            JarFile jar = new JarFile(context.getApplicationInfo().sourceDir);
            try {
                Manifest manifest = jar.getManifest();
                Attributes attributes = manifest == null ? null : manifest.getEntries().get("classes2.dex");
                String digest = attributes == null ? null : attributes.getValue("SHA1-Digest");
                return digest == null ? "" : digest;
            } finally {
                jar.close();
            }
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean isLoadDexProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName != null && process.processName.endsWith(LOAD_DEX_PROCESS);
                }
            }
        }
        return false;
    }
}
