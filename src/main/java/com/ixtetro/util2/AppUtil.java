/*
 * Static helpers for one-off Android tasks: package lookups, reading asset text, opening the app
 * market or settings screens, converting between dp and pixels, turning a JSON object into intent
 * extras, and a saved auto-login flag. The methods share no state beyond static constants. The
 * auto-login pair reads and writes the same key in the "state_variable" preferences file, which
 * SharedPrefsManager also exposes. Several methods use the application from TtApplication instead
 * of a passed-in context.
 */
package com.ixtetro.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.TtApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AppUtil {

    /**
     * Matches a local part of letters, digits, underscore, hyphen or dot, then "@", then either a
     * bracketed prefix of three dotted 1–3 digit groups or one or more dotted domain labels,
     * ending in a 2–4 letter suffix or a 1–3 digit group plus an optional closing bracket.
     */
    public static String EMAIL_PATTERN = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more. MobileOperatorUtil applies it
     * with matches(), so the whole string must fit; for example, "13912345678" passes and
     * "+8613912345678" does not.
     */
    public static String PHONE_PATTERN = "[1][3456789]\\d{9}";
    private static Random random;
    private static char[] randomChars;
    public static byte magicByte = '\127';

    /**
     * Any exception from the lookup, including an unknown package name, is logged and reported as
     * not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
        } catch (Exception e) {
            pi = null;
            Log.e("isAppInstalled", "error");
        }

        return pi != null;
    }

    public static String readAssetText(Context context, String fileName) {

        // With a null context the result is "", and an IOException below yields the fixed Chinese
        // text, so the caller receives a string in every case.
        if (context == null)
            return "";
        AssetManager assetManager = context.getAssets();
        //以下是读取纯文本文件的方式

        InputStream is = null;
        try {
            is = assetManager.open(fileName);
            //将输入流转换成字符串
            int size = is.available();
            // The buffer is sized from available(), filled with a single read, and then decoded as
            // UTF-8.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String content = new String(buffer, "utf-8");
            return content;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "读取错误，请检查文件名";

    }

    /**
     * 打开应用市场
     *
     * @param appPkg     应用程序包名
     * @param MarketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择否则调转到目标市场的应用详情界面
     */
    public static void openAppMarket(String appPkg, String MarketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(MarketPkg)) {
                intent.setPackage(MarketPkg);
            }
            // The start goes through the application instance rather than an Activity, which
            // Android allows only with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TtApplication.getInstance().startActivity(intent);

        } catch (Exception e) {
            // Any failure, such as no installed app handling market links, is only logged.
            Log.e("ttqian", "打开应用详情页失败");
        }
    }

    public static boolean isXiaomiDevice() {
        String mftr = Build.MANUFACTURER;

        // True only for an exact, case-sensitive match of the manufacturer string.
        if (!TextUtils.isEmpty(mftr) && mftr.equals("Xiaomi")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(TtApplication.getAppContext()).areNotificationsEnabled();
    }

    public static float dpToPx(Resources resources, float dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by display density without rounding; for example, 10 dp at density 2.75 gives
        // 27.5.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * Copies each top-level key of the JSON object into the intent as a string extra holding that
     * value re-serialized as JSON, so {"a":1,"b":"x"} puts a="1" and b="\"x\"". Null or empty
     * input returns the intent unchanged, and a parse failure is not caught here.
     */
    public static Intent putJsonExtras(Intent intent, String json) {

        if (json != null && json.length() > 0) {
            JSONObject jsonObject = JSONObject.parseObject(json);
            Set<Map.Entry<String, Object>> entrySet = jsonObject.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                intent.putExtra(entry.getKey(), JSON.toJSONString(entry.getValue()));
            }
        }
        return intent;
    }

    public static boolean isAutoLoginEnabled(Context context) {
        // Reads the same file and key that setAutoLoginEnabled writes; an unset key counts as
        // enabled.
        return context.getSharedPreferences("state_variable", Context.MODE_PRIVATE).getBoolean("variables_user_auto_login", true);
    }

    /**
     * Unlike PackageUtil.getOwnPackageInfoOrEmpty, this returns null on failure.
     */
    public static PackageInfo getOwnPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        } catch (Exception e) {
        }

        return pi;
    }

    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package name comes from the application context, so the settings page is always this
        // app's own, whichever context starts it.
        localIntent.setData(Uri.fromParts("package", TtApplication.getAppContext().getPackageName(), null));
        context.startActivity(localIntent);
    }

    public static float pxToDp(Context context, float px) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides by density and adds 0.5 to the quotient; for example, 300 px at density 3
        // returns 100.5.
        float dp = px / (metrics.density);
        return dp + 0.5f;
    }

    /**
     * Counts each char from U+4E00 to U+9FBB (19968 to 40891) as 2 and every other char as 1, so
     * "ab中" gives 4. A null string throws.
     */
    public static int getStringWidth(String str) {
        int len = 0;
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            char c = str.charAt(i);
            if (c >= 19968 && c <= '\u9fbb') {
                len += 2;
            } else {
                len++;
            }
        }
        return len;
    }

    public static void setAutoLoginEnabled(Context context, boolean enable) {
        // commit() writes synchronously, so the value is stored by the time this returns.
        context.getSharedPreferences("state_variable", Context.MODE_PRIVATE).edit().putBoolean("variables_user_auto_login", enable).commit();
    }

    public static int getScreenHeight(Activity activity) {
        int h;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height in pixels of the default display, read through this activity's window manager.
        h = dm.heightPixels;
        return h;
    }

    /**
     * For the screens shown as a bottom sheet over other apps: the window gets a transparent
     * background, so only the sheet's own layout is drawn over the dimmed screen.
     */
    public static void applyWindowStyle(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public static int dipToPx(Context context, int dip) {
        // Same conversion as dpToPx, but the cast truncates; for example, 10 dip at density 2.75
        // gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

}
