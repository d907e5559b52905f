/*
 * Opens shop links in the matching installed app or, failing that, as a plain URL. Each app opener
 * needs a non-empty link and an installed package, then starts that app's activity by explicit
 * class name. openAdLink tries the openers in a fixed order for a banner and otherwise opens one
 * of its links with openUrl; buildJdUri turns a product page link into an app URI, and
 * putJsonExtras copies JSON fields into intent extras.
 */
package com.ixtetro.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.data.bean.Banner;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class ShopLinkOpener {
    public ShopLinkOpener() {
    }

    /**
     * Unlike openTaobao and openJd, a failed start returns false here.
     */
    public static boolean openTmall(Context context, String link) {
        if(TextUtils.isEmpty(link)) {
            return false;
        } else if(!AppUtil.isAppInstalled(context, "com.tmall.wireless")) {
            return false;
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(link);
                intent.setData(uri);
                intent.setClassName("com.tmall.wireless", "com.tmall.wireless.splash.TMSplashActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Returns true once the link is non-empty and the package installed, whatever startActivity
     * does.
     */
    public static boolean openTaobao(Context context, String link) {
        if(TextUtils.isEmpty(link)) {
            return false;
        } else if(!AppUtil.isAppInstalled(context, "com.taobao.taobao")) {
            return false;
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(link);
            intent.setData(uri);
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {

            }
            return true;
        }

    }

    /**
     * Also returns false when buildJdUri finds no product id.
     */
    public static boolean openJd(Context context, String link) {
        if(TextUtils.isEmpty(link)) {
            return false;
        } else if(!AppUtil.isAppInstalled(context, "com.jingdong.app.mall")) {
            return false;
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = buildJdUri(link);
            if(uri == null) {
                return false;
            } else {
                intent.setData(uri);
                intent.setClassName("com.jingdong.app.mall", "com.jingdong.app.mall.open.InterfaceActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    context.startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            }
        }

    }

    /**
     * Does not catch startActivity's exception, so a URI no app handles throws
     * ActivityNotFoundException to the caller.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent under the same rules as openTaobao.
     */
    public static boolean openTaobaoBrowser(Context context, String url) {
        if(TextUtils.isEmpty(url)) {
            return false;
        } else if(!AppUtil.isAppInstalled(context, "com.taobao.taobao")) {
            return false;
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {

            }
            return true;
        }

    }

    /**
     * Each top-level entry becomes a string extra holding its value's JSON text, so
     * {"id":5,"name":"a"} gives id 5 and name "a" with the quote characters kept. The intent is
     * changed in place; null or empty json leaves it unchanged.
     */
    public static Intent putJsonExtras(Intent intent, String json) {
        if(json != null && json.length() > 0) {
            JSONObject jsonObj = JSONObject.parseObject(json);
            Iterator iterator = jsonObj.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                intent.putExtra((String)entry.getKey(), JSON.toJSONString(entry.getValue()));
            }
        }

        return intent;
    }

    public static boolean openAdLink(Context context, int type, Banner ad) {
        if(ad != null && openTmall(context, ad.getLink_tianmao())) {
            return true;
        } else if(ad != null && openTaobao(context, ad.getLink_taobao())) {
            return true;
        } else if(ad != null && openJd(context, ad.getLink_jd())) {
            return true;
        } else if(ad != null && ad.getType() == 10 && ad.getBegin().before(new Date()) && ad.getEnd().after(new Date())) {
            openUrl(context, ad.getLocalizedLink(context));
            return true;
        } else if(ad == null || (ad.getLink_taobao() == null || ad.getLink_taobao().length() == 0) && (ad.getLink_tianmao() == null || ad.getLink_tianmao().length() == 0) && (ad.getLink_jd() == null || ad.getLink_jd().length() == 0) && (ad.getLink() == null || ad.getLink().length() == 0)) {
            return false;
        } else {
            // A raw link opens only when getAdByType finds nothing, preferring link_taobao, then
            // link_tianmao, link_jd, then getLink. Example: only link_jd set, that app missing and
            // type not 10: openJd fails and link_jd opens via openUrl.
            if(AdLinkHelper.getAdByType(type) == null) {
                if(ad.getLink_taobao() != null && ad.getLink_taobao().length() > 0) {
                    openUrl(context, ad.getLink_taobao());
                } else if(ad.getLink_tianmao() != null && ad.getLink_tianmao().length() > 0) {
                    openUrl(context, ad.getLink_tianmao());
                } else {
                    openUrl(context, ad.getLink_jd() != null && ad.getLink_jd().length() > 0?ad.getLink_jd():ad.getLink());
                }
            }

            return true;
        }
    }

    /**
     * Fixed action and URI; false only when the package is missing.
     */
    public static boolean openTaobaoSearch(Context context) {
        if(!AppUtil.isAppInstalled(context, "com.taobao.taobao")) {
            return false;
        } else {
            Intent intent = new Intent();
            intent.setAction("com.taobao.tao.search.SearchDoor");
            Uri uri = Uri.parse("https://s.m.taobao.com/h5entry");
            intent.setData(uri);
            intent.setClassName("com.taobao.taobao", "com.taobao.search.searchdoor.SearchDoorActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {

            }
            return true;
        }
    }

    /**
     * split takes a regex, so the dot matches any character, and trailing empty strings drop:
     * a/b/123.html gives [a/b/123] and skuId 123. Text after the match, as in a/b/123.html?x=1,
     * gives two parts and null.
     */
    public static Uri buildJdUri(String link) {
        String[] links1 = link.split(".html");
        if(links1.length != 1) {
            return null;
        } else {
            String[] links2 = links1[0].split("/");
            if(links2.length == 0) {
                return null;
            } else {
                String skuId = links2[links2.length - 1];
                if(skuId != null && !skuId.equals("")) {
                    String uri = "openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"%s\",\"sourceType\":\"JSHOP_SOURCE_TYPE\",\"sourceValue\":\"JSHOP_SOURCE_VALUE\"}";
                    // The id fills the single %s of the fixed params template.
                    return Uri.parse(String.format(uri, new Object[]{skuId}));
                } else {
                    return null;
                }
            }
        }
    }
}
