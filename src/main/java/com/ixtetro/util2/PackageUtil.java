/*
 * Package-manager helpers: checking whether an app is installed, launching it, starting an APK
 * install, checking that a file parses as an APK, reading this app's own package info, and reading
 * a version from a framework jar at a fixed system path. Each method stands alone. Most failures
 * are swallowed and turned into false, null or an empty object.
 */
package com.ixtetro.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

public class PackageUtil {

    /**
     * Unlike AppUtil.isAppInstalled, failures are not logged; any exception counts as not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
        } catch (Exception e) {
        }

        return pi != null;
    }

    public static void launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        // NEW_TASK lets a non-Activity context start the launch intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isApkFileValid(Context context, String filePath) {

        try {
            // Valid only when the archive parses to non-null package info; any exception gives
            // false.
            if (context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static PackageInfo getOwnPackageInfoOrEmpty(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("PackageUtil", e.getLocalizedMessage());
            pi = new PackageInfo();
        }

        return pi;
    }

    /**
     * Returns null when the jar is absent or any step throws; otherwise it returns the Integer
     * from calling the static method by reflection.
     */
    public static Integer getXposedVersion(Context appContext) {

        Integer version = null;

        try {
            File xposedJar = new File("/system/framework/XposedBridge.jar");

            if (xposedJar.exists()) {

                // Optimized dex output goes into this app's private "dex" directory.
                File outDex = appContext.getDir("dex", Context.MODE_PRIVATE);

                // The parent is the system class loader, so the class resolves from the jar rather
                // than from this app's own loader.
                DexClassLoader cl = new DexClassLoader(xposedJar.getPath(), outDex.getPath(), null, ClassLoader
                        .getSystemClassLoader());


                Class<?> XposedBridge = cl.loadClass("de.robv.android.xposed.XposedBridge");

                Method getXposedVersion = XposedBridge.getDeclaredMethod("getXposedVersion");

                if (!getXposedVersion.isAccessible()) {
                    getXposedVersion.setAccessible(true);
                }

                // The target is null because the method is static.
                version = (Integer) getXposedVersion.invoke(null);

            }
        } catch (Exception ignore) {
        }

        return version;
    }


}
