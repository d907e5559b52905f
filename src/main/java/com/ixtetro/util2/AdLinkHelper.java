/*
 * Routes banner ads to where they should open and narrows banner lists before display. openAd
 * tries, in order, an in-app activity named by the banner, then its ad link through openLink, then
 * ShopLinkOpener.openAdLink. showAdDialog lets the user choose between two store links.
 * filterValid and filterByType trim lists, and getAdByType looks up a banner in
 * VariableManager.INSTANCE, which ShopLinkOpener.openAdLink checks before opening a fallback URL.
 */
package com.ixtetro.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Banner;
import com.ixtetro.ttqian.data.bean.Language;
import com.ixtetro.view.ExclusiveClickListener;
import com.ixtetro.view.widget.AdDialog;
import com.ixtetro.view.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AdLinkHelper {
    static final String TAG = "com.ixtetro.c.a";


    /**
     * Returns false only for a null context or a null or empty link; past that check it returns
     * true whatever startActivity does.
     */
    public static boolean openLink(Context context, String link) {
        if (context == null || link == null || link.length() == 0) {
            return false;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(link);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Substring tests run in order and the first hit wins. When the named package is not
        // installed, the intent stays implicit and the system picks any handler for the URI.
        if (link.contains("taobao")) {
            if (AppUtil.isAppInstalled(context, "com.taobao.taobao")) {
                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            }
            intent.setData(uri);
        } else if (link.contains("tmall")) {
            if (AppUtil.isAppInstalled(context, "com.tmall.wireless")) {
                intent.setClassName("com.tmall.wireless", "com.tmall.wireless.splash.TMSplashActivity");
            }
            intent.setData(uri);
        } else if (link.contains("jd.com")) {
            Uri jdUri = ShopLinkOpener.buildJdUri(link);
            if (AppUtil.isAppInstalled(context, "com.jingdong.app.mall") && jdUri != null) {
                intent.setData(jdUri);
            } else {
                intent.setData(uri);
            }
        } else {
            intent.setData(uri);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {

        }
        return true;

    }

    public static void openAd(final Activity activity, final Banner ad) {
        Intent intent = new Intent();
        //设置了app activity的广告
        if (ad.getApp_page() != null && ad.getApp_page().length() > 0) {
            // getApp_page must be a full activity class name, resolved against this app's package;
            // getPage_params entries become string extras through putJsonExtras.
            intent.setClassName(activity, ad.getApp_page());
            intent = ShopLinkOpener.putJsonExtras(intent, ad.getPage_params());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (ad.getAd_link() != null && !ad.getAd_link().equals("")) {
            //点击广告条跳转
            openLink(activity, ad.getAd_link());
        } else if (!canShowDialog(activity)) {
            String link = null;
            if (TextUtils.isEmpty(ad.getLink_aliexpress()) && !TextUtils.isEmpty(ad.getLink_amazon())) {
                link = ad.getLink_amazon();
            } else if (!TextUtils.isEmpty(ad.getLink_aliexpress()) && TextUtils.isEmpty(ad.getLink_amazon())) {
                link = ad.getLink_aliexpress();
            } else {
                showAdDialog(activity, ad);
                return;
            }
            ShopLinkOpener.openUrl(activity, link);
        } else {
            // Type -1 matches none of the fixed cases in getAdByType, so it reaches the random
            // lookup there.
            ShopLinkOpener.openAdLink(activity, -1, ad);
        }
    }

    /**
     * Removes banners in place through the iterator, which avoids a
     * ConcurrentModificationException while looping.
     */
    public static void filterValid(List<Banner> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        String pkg = TtApplication.getAppContext().getPackageName();
        result.size();
        for (Iterator<Banner> it = result.iterator(); it.hasNext(); ) {
            Banner ad = it.next();
            // The list is split on commas without trimming, so "0, 1" gives the entry " 1", which
            // never equals "1".
            List<String> adLangs = ad == null || ad.getLang() == null ? new ArrayList<String>() : Arrays.asList(ad.getLang().split(","));
            // Example: an ad with lang "0,1" is kept on a traditional Chinese device ("1") and
            // removed on an English one ("2").
            String current = Language.fromLocale() == Language.SIMPLIFIED_CHINESE ? "0" : Language.fromLocale() == Language.TRADITIONAL_CHINESE ? "1" : "2";
            Date now = new Date();
            // A banner stays only if begin is not after now and end is not before now (both bounds
            // inclusive), level is non-zero, getPkg_names contains this app's package name and its
            // languages hold the current code; a null begin, end or package list removes it.
            if (ad == null || ad.getBegin() == null
                    || ad.getBegin().after(now)
                    || ad.getEnd() == null
                    || ad.getEnd().before(now)
                    || ad.getLevel() == 0
                    || ad.getPkg_names() == null
                    || !ad.getPkg_names().contains(pkg)
                    || !adLangs.contains(current)) {
                it.remove();
            }

        }

    }

    /**
     * Both views share one listener, which dismisses the dialog before opening the chosen link.
     */
    public static void showAdDialog(final Activity activity, final Banner ad) {

        final ConfirmDialog dialog1 = new ConfirmDialog(activity);
        View views = LayoutInflater.from(activity).inflate(R.layout.rf_dialog_ad_shop_select, null);
        final View amazonView = views.findViewById(R.id.txtview_amazon);
        final View aliView = views.findViewById(R.id.txtview_ali);
        dialog1.setView(views);
        final AdDialog mAdDialog = dialog1.create();


        ExclusiveClickListener clickListener = new ExclusiveClickListener() {

            @Override
            public void doClick(View v) {
                mAdDialog.dismiss();
                String link = null;

                if (ad.getLink_amazon() != null) {

                }
                // The ali view selects getLink_aliexpress; the amazon view, or any other view,
                // selects getLink_amazon.
                if (v.getId() == R.id.txtview_amazon || v.getId() != R.id.txtview_ali) {
                    link = ad.getLink_amazon();
                } else {
                    link = ad.getLink_aliexpress();
                }
                //如果都为null，显示一个应用内的外链。
                if (link == null) {
                    // Applies whenever the chosen link alone is null, even if the other one is
                    // set.
                    link = ad.getLocalizedLink(activity);
                }
                ShopLinkOpener.openUrl(activity, link);
            }
        };

        aliView.setOnClickListener(clickListener);
        amazonView.setOnClickListener(clickListener);


        mAdDialog.show();
    }


    public static boolean canShowDialog(Context context) {
        return true;
    }

    /**
     * Returns null for null or empty input but an empty list when nothing matches. The loop runs
     * backwards, so [A:2, B:1, C:2] with type 2 gives [C, A].
     */
    public static List<Banner> filterByType(List<Banner> allAds, int type) {
        if (allAds == null || allAds.size() == 0) {
            return null;
        }
        List<Banner> result = new ArrayList<>();
        for (int i = allAds.size() - 1; i >= 0; i--) {
            Banner ad = allAds.get(i);
            if (ad.getType() == type) {
                result.add(ad);
            }
        }
        return result;
    }

    /**
     * Types 3, 1 and 5 map to fixed getMessageByType keys; any other type goes to
     * getRandomMessageByType unchanged.
     */
    public static Banner getAdByType(int currentAdType) {

        if (currentAdType == 3) {
            return VariableManager.INSTANCE.getMessageByType(10003);
        } else if (currentAdType == 1) {
            return VariableManager.INSTANCE.getMessageByType(10007);
        } else if (currentAdType == 5) {
            return VariableManager.INSTANCE.getMessageByType(10011);
        }
        return VariableManager.INSTANCE.getRandomMessageByType(currentAdType);

    }
}
