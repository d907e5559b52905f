package com.ixtetro.ttqian.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page view statistics of the fragments that are pages of their own: start when the page
 * shows, end when it goes away.
 */
public class PageStatistics {

    public static void onPageStart(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
