/*
 * Keeps the app's per-device state in one enum singleton, mostly as thin getters and setters over
 * the state-variable SharedPreferences from SharedPrefsManager, with values stored either as
 * primitives or as fastjson strings. Login state is AppUtil's auto-login flag, and it gates
 * getUserInfo, which lazily loads the saved user JSON into the userInfo field; saveUserInfo and
 * logout keep that field and the stored copy in step. Pushed banner messages are saved by id into
 * a separate message prefs file, read back into a soft-referenced list by getIxtetroMessages, and
 * picked by type, either sorted or by weighted random choice. getMessageByType prefers a stored
 * banner under a fixed id and otherwise builds a local default. Free-order info is cached in
 * memory like the user, and the daily checks compare a saved timestamp with today's date.
 */
package com.ixtetro.ttqian.data.account;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ali.auth.third.core.model.Session;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Banner;
import com.ixtetro.ttqian.data.bean.AppVersionInfo;
import com.ixtetro.ttqian.data.bean.HomeContent;
import com.ixtetro.ttqian.data.bean.RedPacketGroup;
import com.ixtetro.ttqian.data.bean.SandDailyState;
import com.ixtetro.ttqian.data.bean.ShowRecord;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.freebuy.FreeBuyInfo;
import com.ixtetro.util2.AdLinkHelper;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.Logger;
import com.ixtetro.util2.SharedPrefsManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * As an enum with the single constant INSTANCE, exactly one instance exists; methods below
 * sometimes call through INSTANCE instead of this, which is the same object.
 */
public enum VariableManager {
    INSTANCE;

    /**
     * Local message type codes from 10000 upward; getMessageByType switches on them, and each
     * built-in fallback banner uses its own code, as a string, for its id, except
     * LOCAL_MSG_SWITCH, whose fallback uses id "5".
     */
    public static final int LOCAL_MSG_TYPE_NAVIGATOR1 = 10000;
    public static final int LOCAL_MSG_TYPE_NAVIGATOR2 = 10001;

    public static final int LOCAL_MSG_TYPE_NO_IR = 10002;
    public static final int LOCAL_MSG_TYPE_PLUG = 10003;

    public static final int LOCAL_MSG_TYPE_WIFI_SEARCH = 10004;
    public static final int LOCAL_MSG_TYPE_YAOYAO_SEARCH = 10005;
    public static final int LOCAL_MSG_TYPE_DIY = 10006;
    public static final int LOCAL_MSG_TYPE_USB = 10007;
    public static final int LOCAL_MSG_EDA = 10008;

    public static final int LOCAL_MSG_COOPERATION = 10009;
    public static final int LOCAL_MSG_CHARITY = 10010;

    public static final int LOCAL_MSG_SWITCH = 10011;
    public static final int LOCAL_MSG_UBANG = 10012;
    public static final int LOCAL_MSG_ELECTRICIAN = 10013;

    public static final int LOCAL_MSG_YAOYAO = 10014;

    /**
     * Fixed page addresses that getMessageByType sets as ad_link on the banners it builds when no
     * stored message is found; several cases share the socket address.
     */
    public static final String LOCAL_EDA_AD_URL = "http://h5.mall.example/h5/ads/ad_eda_v2/demo.html";

    public static final String LOCAL_SOCKET_AD_URL = "http://h5.mall.example/h5/ads/ad_socket_v2/demo.html";
    public static final String LOCAL_SOCKET_DETAIL_URL = "http://h5.mall.example/h5/ads/ad_socket_detail/home.html";

    public static final String LOCAL_USB_AD_URL = "http://h5.mall.example/h5/ads/ad_usb_v2/demo.html";
    public static final String LOCAL_USB_DETAIL_URL = "http://h5.mall.example/h5/ads/ad_usb_detail/home.html";

    public static final String LOCAL_SWITCH_AD_URL = "http://h5.mall.example/h5/ads/ad_switch/index.html";
    public static final String LOCAL_SWITCH_DETAIL_URL = "http://h5.mall.example/h5/ads/ad_switch/info.html";

    public static final String LOCAL_UBANG_URL = "http://h5.mall.example/h5/ads/ad_ubang/index.html";

    public static final String LOCAL_YAOYAO_URL = "http://www.bilibili.com/video/av4060381/";

    public static final String LOCAL_ELECTRICIAN_RUL = "https://h5.mall.example/h5/app/icontrol/electrician/index.html";

    public static final String COOPERATION_URL = "https://developer.vendor.example/promotion.html";

    public static final String WIFI_HELP_URL = "http://h5.mall.example/h5/ott_box_help/otthelp.html"; // wifi搜索帮助

    /**
     * State-prefs key read by shouldLoginWithWx and written by resetWxLoginCount; the value 1 is
     * the only one that makes the prompt show.
     */
    public static final String VAR_KEY_WX_LOGIN_COUNT = "var_key_wx_login_count";
    public static final String VAR_KEY_WX_LOGIN_TIME = "var_key_wx_login_time";

    public static final String CHARITY_URL = "http://h5.mall.example/h5/app/icontrol/charity_v2/index.html";
    public static final String CHARITY_SHARE_URL = "http://h5.mall.example/h5/app/icontrol/charity_v2/charity.html";

    /**
     * Keys for the free-order info, stored as JSON, and for the flag that records whether its tip
     * was shown; getFreeOrderInfo, clearFreeOrderInfo and shouldShowFreeOrderTip share them.
     */
    public static final String VAR_KEY_FREE_ORDER_INFO = "var_key_free_order_info";
    public static final String VAR_KEY_FREE_ORDER_TIP_SHOWN = "var_key_free_order_tip_show";

    public static final String VAR_KEY_ADTIPS = "var_adtips";
    public static final String VAR_KEY_ADTIPS_SAVE_TIME = "var_adtips_save_time";

    public final static int MSG_TYPE_CROWD_FUNDING = 10;
    public final static int MSG_TYPE_IR_SERVICE_INFO_FLOW = 16;

    public static final int TQ_MSG_SWITCH_ID = 5;
    public static final int TQ_MSG_UBANG_ID = 6;

    public final static int MSG_TYPE_IR_SERVICE_INFO_FLOW_WHEN_CHECK = 18;

    public final static int MSG_TYPE_MINE_PAGE_BANNER = 20; //我的界面广告 type标识
    public final static int MSG_TYPE_MY_PAGE_AD = 21; //我的界面广告 type标识


    public static final int LOAD_VIDEO_TYPE_XM = 2001;
    public static final int LOAD_VIDEO_TYPE_TT = 2002;


    /**
     * Starts as an empty list, which getIxtetroMessages treats like a cleared reference and reloads
     * from storage.
     */
    SoftReference<List<Banner>> messageCache = new SoftReference<>(new ArrayList<Banner>());

    /**
     * Prefix for per-task keys: setTaskInfo and getTaskInfo append the task code, so the code
     * "1002" gives the key "u_money_task1002".
     */
    public static final String VAR_U_MOENY_TASK = "u_money_task";

    /**
     * In-memory copy of the user, filled lazily by getUserInfo or directly by saveUserInfo and set
     * back to null by logout; getUserInfo hands it out only while isLoggedIn is true.
     */
    User userInfo = null;

    /**
     * Lazily loaded copy of the stored free-order info; null means either not yet loaded or
     * nothing stored, and in both cases getFreeOrderInfo reads storage again.
     */
    FreeBuyInfo freeOrderInfo;

    /**
     * Returns the same fixed code on every call; combined with VAR_U_MOENY_TASK it forms the key
     * u_money_task1002.
     */
    public String getTaskTypeCode() {
        return "1002";
    }

    /**
     * Login state is not held in this class: it is the auto-login flag that AppUtil keeps for the
     * application context, and getUserInfo, shouldLoginWithWx and the electrician banner all
     * depend on it.
     */
    public boolean isLoggedIn() {

        return AppUtil.isAutoLoginEnabled(TtApplication.getAppContext());

    }

    /**
     * Only flips the flag. Setting true does not load or save a user, and setting false leaves the
     * stored user in place; logout does the full cleanup.
     */
    public void setLoggedIn(boolean loggedIn) {
        AppUtil.setAutoLoginEnabled(TtApplication.getAppContext(), loggedIn);
    }

    /**
     * Due when the saved load time is not today by DateUtils.isToday. With nothing saved, the
     * default 0 is the epoch, which is never today, so the first check is due. Example: a load
     * saved yesterday at 23:59 makes the check due again just after midnight. The key string must
     * match saveLoadIxtetroMessageTime character for character.
     */
    public boolean isLoadIxtetroMessageDue() {

        return !DateUtils.isToday(SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("vaiable_last_load_ixtetro_message_time", 0));
    }

    public void saveLoadIxtetroMessageTime() {

        // Saves the current wall-clock time in ms, so isLoadIxtetroMessageDue returns false for
        // the rest of this calendar day.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("vaiable_last_load_ixtetro_message_time", (new Date().getTime())).apply();
    }

    public boolean isFirstRun() {
        // The count is 0 before any incrementAppRunTimes call and 1 after the first, and both read
        // as a first run. From the second increment on, the count is 2 or more and this returns
        // false.
        int times = SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("variables_app_run_times", 0);
        return times <= 1;
    }

    public void incrementAppRunTimes() {

        // Read-modify-write of the run counter. apply updates the in-memory prefs at once, so two
        // calls in a row read 0 and then 1 and leave 2.
        int times = SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("variables_app_run_times", 0);

        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("variables_app_run_times", times + 1).apply();

    }

    public boolean shouldLoginWithWx() {
        // Returns false at once for a logged-in user who already has a token and a non-empty
        // unionid under getUwx. Otherwise the stored prompt count decides: only the value 1 gives
        // true, while the default 0 and the 2 written by resetWxLoginCount give false.
        boolean hasLogined = isLoggedIn();

        if (hasLogined && getUserInfo() != null && getUserInfo().getToken() != null
                && getUserInfo().getUwx() != null && !TextUtils.isEmpty(getUserInfo().getUwx().getUnionid())) {
            return false;
        } else {
            return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt(VAR_KEY_WX_LOGIN_COUNT, 0) == 1;//设定要显示，则返回true;
        }
    }

    public void resetWxLoginCount() {
        // Writes 2, a value that shouldLoginWithWx reads as not showing the prompt.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt(VAR_KEY_WX_LOGIN_COUNT, 2).apply();
    }

    public User getUserInfo() {
        // Returns null while logged out, even when a user is still cached in memory or stored, so
        // logout takes effect here as soon as the flag drops.
        if (!isLoggedIn()) {
            return null;
        }

        // The first call parses the USER_SAVING JSON into userInfo and later calls reuse it. If
        // nothing is stored, the result is null and storage is tried again on the next call.
        if (userInfo == null) {
            String user_saving = SharedPrefsManager.getInstance().getPrefs("USER_SAVING").getString("USER_SAVING", null);
            if (user_saving != null) {
                userInfo = JSON.parseObject(user_saving, User.class);
            }
        }
        return userInfo;
    }

    /**
     * Serves the cached list when the soft reference still holds a non-empty one; otherwise
     * rebuilds it from every entry of the message prefs. Returns null, not an empty list, when
     * that prefs file holds nothing, so callers must check for null.
     */
    public List<Banner> getIxtetroMessages() {

        List<Banner> msgs = null;

        if (messageCache.get() != null && messageCache.get().size() > 0) {
            msgs = messageCache.get();

        } else {

            msgs = new ArrayList<Banner>();

            // getAll yields every key in the message prefs. saveMessage writes one banner JSON per
            // id, so each value is expected to be one banner.
            Map<String, ?> msgMap = SharedPrefsManager.getInstance().getMessagePrefs().getAll();
            Logger.debug("VariableManager", "getMessage............######..............msgMap = " + msgMap);

            if (msgMap == null || msgMap.size() == 0) {

                Logger.warn("VariableManager", "getMessage............######..............无推送消息（欢迎页面广告）");
                return null;
            }

            Logger.debug("VariableManager", "getMessage............######..............msgMap.size = " + msgMap.size());

            for (Object msg_json : msgMap.values()) {
                Logger.debug("VariableManager", "getMessage............######..............msg_json = " + msg_json);
                // Values that are not strings cannot be banner JSON, so they are skipped, and the
                // cast below only sees strings.
                if (msg_json == null || !(msg_json instanceof String)) {
                    continue;
                }

                Banner msg = JSON.parseObject((String) msg_json, Banner.class);
                msgs.add(msg);
                Logger.debug("VariableManager", "getMessage............######..............msg = " + msg + " , msgs.size = " + msgs.size());
            }

            // The filtered list becomes the new cache. If filtering leaves it empty, the size
            // check above fails on the next call and storage is read again.
            AdLinkHelper.filterValid(msgs);
            messageCache = new SoftReference<List<Banner>>(msgs);
        }


        // filterValid runs on both paths, including a list served straight from the cache.
        AdLinkHelper.filterValid(msgs);
        return msgs;
    }


    public Banner getMessageById(String msgId) {

        // Looks up one banner by the id it was saved under, the key used by saveMessage.
        String msg_json = SharedPrefsManager.getInstance().getMessagePrefs().getString(msgId, null);

        if (msg_json == null) {
            return null;
        }

        // Unreadable JSON returns null just like a missing entry, so getMessageByType falls back
        // to its built-in banner in both cases.
        try {
            return JSON.parseObject(msg_json, Banner.class);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 根据消息类型获取消息内容信息
     */

    public Banner getMessageByType(int msg_type) {
        // For most types, a stored banner under a fixed id wins, and the local one is built only
        // when that lookup returns null. The ids are "1" for NAVIGATOR1, DIY and USB; "3" for
        // NAVIGATOR2, NO_IR, PLUG and WIFI_SEARCH; "4" for EDA; "5" for SWITCH; and "6" for UBANG.
        // YAOYAO_SEARCH, COOPERATION, CHARITY, ELECTRICIAN and YAOYAO always build a fresh banner,
        // and any other type returns null.
        switch (msg_type) {

            case VariableManager.LOCAL_MSG_TYPE_NAVIGATOR1: {

                // Example: after saveIxtetroMessages stores a banner with id "1", that banner is
                // returned unchanged, so none of the defaults below are used for this type, DIY or
                // USB.
                Banner banner = getMessageById("1");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setType(LOCAL_MSG_TYPE_NAVIGATOR1); //导航器
                banner.setId("10000");
                banner.setAd_link(LOCAL_SOCKET_AD_URL);
                // The image is given as a drawable resource reference string. NAVIGATOR2 does the
                // same, NO_IR sets remote image addresses, and the other fallbacks set no image at
                // all.
                banner.setImg_url("@drawable/welcomepage3_1");

                banner.setLink("http://h5.m.taobao.com/awp/core/detail.htm?id=20325736252");

                banner.setLink_en("http://www.ebay.com/itm/331785952774?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1558.l2649");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.6.G2BF0b&id=536506141953");
                banner.setLink_jd("http://item.jd.com/1653837162.html");
                banner.setLink_taobao("https://s.click.taobao.com/GQPChNx");

                banner.setLink_ebay("http://www.ebay.com/itm/331785952774?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1558.l2649");
                banner.setLink_aliexpress("http://www.aliexpress.com/store/product/Free-shipping-New-Mini-Universal-Remote-Adapter-for/528609_32585672508.html");
                banner.setLink_amazon("https://www.amazon.com/dp/B01MXNWX6H");
                return banner;
            }

            case VariableManager.LOCAL_MSG_TYPE_NAVIGATOR2: {

                // NAVIGATOR2, NO_IR, PLUG and WIFI_SEARCH all look up id "3", so one stored banner
                // under that id serves all four types.
                Banner banner = getMessageById("3");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setType(LOCAL_MSG_TYPE_NAVIGATOR2);
                banner.setId("10001");
                banner.setAd_link(LOCAL_SOCKET_AD_URL);
                banner.setImg_url("@drawable/welcomepage3_2");

                banner.setLink("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");

                banner.setLink_en("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.3.R1jDEy&id=536497281814");
                banner.setLink_jd("http://item.jd.com/10135438692.html");
                banner.setLink_taobao("https://s.click.taobao.com/XP1ChNx");

                banner.setLink_ebay("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_aliexpress("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_amazon("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                return banner;
            }

            case VariableManager.LOCAL_MSG_TYPE_NO_IR: {

                Banner banner = getMessageById("3");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setType(LOCAL_MSG_TYPE_NO_IR);
                banner.setId("10002");
                banner.setAd_link(LOCAL_SOCKET_AD_URL);
                // The same image address is set for both the default and the English image field.
                banner.setImg_url("http://imgs.cdn.example/ads/airplug1.jpg");
                banner.setImg_url_en("http://imgs.cdn.example/ads/airplug1.jpg");

                banner.setLink("http://h5.m.taobao.com/awp/core/detail.htm?id=20325736252");

                banner.setLink_en("http://www.ebay.com/itm/331785952774?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1558.l2649");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.3.R1jDEy&id=536497281814");
                banner.setLink_jd("http://item.jd.com/1653837162.html");
                banner.setLink_taobao("https://s.click.taobao.com/XP1ChNx");

                banner.setLink_ebay("http://www.ebay.com/itm/331785952774?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1558.l2649");
                banner.setLink_aliexpress("http://www.aliexpress.com/store/product/Free-shipping-New-Mini-Universal-Remote-Adapter-for/528609_32585672508.html");
                banner.setLink_amazon("http://www.amazon.com/dp/B01CNL4QVW");
                return banner;
            }

            case VariableManager.LOCAL_MSG_TYPE_PLUG: {

                Banner banner = getMessageById("3");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setType(LOCAL_MSG_TYPE_PLUG);
                banner.setId("10003");
                banner.setAd_link(LOCAL_SOCKET_AD_URL);

                banner.setLink("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");

                banner.setLink_en("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.3.R1jDEy&id=536497281814");
                banner.setLink_jd("http://item.jd.com/10135438692.html");
                banner.setLink_taobao("https://s.click.taobao.com/XP1ChNx");

                banner.setLink_ebay("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_aliexpress("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_amazon("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                return banner;
            }

            case VariableManager.LOCAL_MSG_TYPE_WIFI_SEARCH: {

                Banner banner = getMessageById("3");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setType(LOCAL_MSG_TYPE_WIFI_SEARCH);
                banner.setId("10004");
                banner.setAd_link(LOCAL_SOCKET_AD_URL);

                banner.setLink("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");

                banner.setLink_en("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.3.R1jDEy&id=536497281814");
                banner.setLink_jd("http://item.jd.com/10135438692.html");
                banner.setLink_taobao("https://s.click.taobao.com/XP1ChNx");

                banner.setLink_ebay("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_aliexpress("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                banner.setLink_amazon("http://h5.m.taobao.com/awp/core/detail.htm?id=526051050559");
                return banner;
            }

            case VariableManager.LOCAL_MSG_TYPE_YAOYAO_SEARCH: {

                // This type has no stored-message lookup; every call returns a newly built banner.
                Banner banner = new Banner();
                banner.setType(LOCAL_MSG_TYPE_YAOYAO_SEARCH);
                banner.setId("10005");
                banner.setAd_link(LOCAL_SOCKET_AD_URL);

                banner.setLink("http://item.jd.com/10030975097.html");

                banner.setLink_en("http://www.aliexpress.com/store/product/Tim-home-air-conditioning-universal-infrared-remote-control-TV-shake/528609_2008318319.html");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.12.yiGpPD&id=536401075087");
                banner.setLink_jd("http://item.jd.com/10030975097.html");
                banner.setLink_taobao("https://s.click.taobao.com/CYeBhNx");

                banner.setLink_ebay("http://www.ebay.com/itm/231853440538?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1555.l2649");
                banner.setLink_aliexpress("http://www.aliexpress.com/store/product/Tim-home-air-conditioning-universal-infrared-remote-control-TV-shake/528609_2008318319.html");
                banner.setLink_amazon("http://www.amazon.com/dp/B01CNTBB26");
                return banner;
            }

            case VariableManager.LOCAL_MSG_TYPE_DIY: {

                Banner banner = getMessageById("1");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setId("10006");
                banner.setType(LOCAL_MSG_TYPE_DIY);
                banner.setAd_link(LOCAL_SOCKET_AD_URL);

                banner.setLink("http://h5.m.taobao.com/awp/core/detail.htm?id=20325736252");

                banner.setLink_en("http://www.ebay.com/itm/331785952774?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1558.l2649");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.6.G2BF0b&id=536506141953");
                banner.setLink_jd("http://item.jd.com/1653837162.html");
                banner.setLink_taobao("https://s.click.taobao.com/GQPChNx");

                banner.setLink_ebay("http://www.ebay.com/itm/331785952774?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1558.l2649");
                banner.setLink_aliexpress("http://www.aliexpress.com/store/product/Free-shipping-New-Mini-Universal-Remote-Adapter-for/528609_32585672508.html");
                banner.setLink_amazon("https://www.amazon.com/dp/B01MXNWX6H");
                return banner;
            }

            case VariableManager.LOCAL_MSG_TYPE_USB: {

                Banner banner = getMessageById("1");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setId("10007");
                banner.setType(LOCAL_MSG_TYPE_USB);
                // USB is the one id-"1" case whose fallback points its ad_link at the USB page
                // rather than the socket page.
                banner.setAd_link(LOCAL_USB_AD_URL);

                banner.setLink("http://h5.m.taobao.com/awp/core/detail.htm?id=20325736252");

                banner.setLink_en("http://www.aliexpress.com/store/product/Free-shipping-New-Mini-Universal-Remote-Adapter-for/528609_32585672508.html");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a220o.1000855.w4023-14776824992.6.G2BF0b&id=536506141953");
                banner.setLink_jd("http://item.jd.com/1653837162.html");
                banner.setLink_taobao("https://s.click.taobao.com/GQPChNx");

                banner.setLink_ebay("http://www.ebay.com/itm/331785952774?ssPageName=STRK:MESELX:IT&_trksid=p3984.m1558.l2649");
                banner.setLink_aliexpress("http://www.aliexpress.com/store/product/Free-shipping-New-Mini-Universal-Remote-Adapter-for/528609_32585672508.html");
                banner.setLink_amazon("https://www.amazon.com/dp/B01MXNWX6H");
                return banner;
            }

            case VariableManager.LOCAL_MSG_EDA: {

                // The EDA fallback sets only four links, fewer than the other product fallbacks.
                Banner banner = getMessageById("4");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                banner.setId("10008");
                banner.setType(LOCAL_MSG_EDA);
                banner.setAd_link(LOCAL_EDA_AD_URL);

                banner.setLink("http://z.jd.com/project/details/65297.html");

                banner.setLink_jd("http://z.jd.com/project/details/65297.html");
                banner.setLink_aliexpress("https://it.aliexpress.com/store/product/super-remote-control-all-kinds-of-infrared-appliances/528609_32751001244.html");
                banner.setLink_amazon("https://www.amazon.com/dp/B01M6UPF1P");
                return banner;
            }

            case VariableManager.LOCAL_MSG_COOPERATION: {

                // Cooperation and charity banners carry only an id, a type and an ad_link, and a
                // new one is built on every call.
                Banner banner = new Banner();
                banner.setId("10009");
                banner.setType(LOCAL_MSG_COOPERATION);
                banner.setAd_link(COOPERATION_URL);

                return banner;
            }

            case VariableManager.LOCAL_MSG_CHARITY: {

                Banner banner = new Banner();
                banner.setId("10010");
                banner.setType(LOCAL_MSG_CHARITY);
                banner.setAd_link(CHARITY_URL);

                return banner;
            }

            // This case and the three after it have no braces, so the banner variable declared
            // here stays in scope for them; they reassign it, and declaring another variable named
            // banner in a later case would not compile.
            case VariableManager.LOCAL_MSG_SWITCH:

                Banner banner = getMessageById("5");

                if (banner != null) {
                    return banner;
                }

                banner = new Banner();
                // Unlike the other fallbacks, the default switch banner uses id "5", the same id
                // as the stored message it stands in for, not its type number 10011.
                banner.setId("5");
                banner.setType(LOCAL_MSG_SWITCH);
                banner.setAd_link(LOCAL_SWITCH_AD_URL);
                banner.setLink("https://detail.tmall.com/item.htm?spm=a1z10.3-b.w4011-14798173850.59.Vv2KnN&id=542550221934&rn=d8b31a243cabc75987fcfe31757c6930&abbucket=5");

                banner.setLink_en("https://www.amazon.com/dp/B01N6ELVS5");
                banner.setLink_tianmao("https://detail.tmall.com/item.htm?spm=a1z10.3-b.w4011-14798173850.59.Vv2KnN&id=542550221934&rn=d8b31a243cabc75987fcfe31757c6930&abbucket=5");
                banner.setLink_jd("https://item.jd.com/11191136545.html");
                banner.setLink_taobao("https://item.taobao.com/item.htm?spm=2013.1.0.0.vYGsn9&id=542542202367");

                banner.setLink_aliexpress("https://www.aliexpress.com/store/product/smart-home-switch-Removable-switch-without-wires-remote-control-up-to-30m-signal-wear-walls/528609_32777876538.html?spm=2114.12010608.0.0.9Apqxq");

                banner.setLink_amazon("https://www.amazon.com/dp/B01N6ELVS5");

                return banner;

            case VariableManager.LOCAL_MSG_UBANG:

                banner = getMessageById("6");

                // A stored ubang banner is returned even when it has no ad_link. getMessageById
                // parses a new object on each call, so filling the link changes only the returned
                // copy and not the stored JSON.
                if (banner != null) {
                    // 缓存的消息没有广告链接时使用本地地址
                    if (TextUtils.isEmpty(banner.getAd_link())) {
                        banner.setAd_link(LOCAL_UBANG_URL);
                    }
                    return banner;
                }

                banner = new Banner();
                banner.setId("10012");
                banner.setType(LOCAL_MSG_UBANG);
                banner.setAd_link(LOCAL_UBANG_URL);
                return banner;

            case VariableManager.LOCAL_MSG_ELECTRICIAN:

                banner = new Banner();
                banner.setId("10013");
                banner.setType(LOCAL_MSG_ELECTRICIAN);
                // The user id is appended only when the user is logged in and has a stored user
                // with a token. Example: user id 42 gives LOCAL_ELECTRICIAN_RUL followed by
                // "?userid=42", while a logged-out user gets the bare address.
                String electricianUrl = (INSTANCE.isLoggedIn()  && INSTANCE.getUserInfo() != null && INSTANCE.getUserInfo().getToken() != null)
                        ? LOCAL_ELECTRICIAN_RUL + "?userid=" + INSTANCE.getUserInfo().getId()
                        : LOCAL_ELECTRICIAN_RUL;
                banner.setAd_link(electricianUrl);
                return banner;

            case VariableManager.LOCAL_MSG_YAOYAO:

                banner = new Banner();
                banner.setId("10014");
                banner.setType(LOCAL_MSG_YAOYAO);
                banner.setAd_link(LOCAL_YAOYAO_URL);
                return banner;
            default:
                return null;
        }
    }


    /**
     * Returns the stored banners of one type ordered by id, or null when no messages are stored at
     * all.
     */
    public List<Banner> getSortedMessagesByType(int msg_type) {

        List<Banner> msgs = getIxtetroMessages();

        if (msgs == null || msgs.size() == 0) {
            Logger.warn("VariableManager", "getMessage............######..............无推送消息（欢迎页面广告）");
            return null;
        }

        // Filtering by type happens after the null check, so an existing store with no banner of
        // this type passes the check above and is handled by filterByType.
        msgs = AdLinkHelper.filterByType(msgs, msg_type);

        // Ids are compared as strings, not numbers: "10" sorts before "9" because '1' comes before
        // '9'. Banners written through saveMessage always carry a non-blank id.
        Collections.sort(msgs, new Comparator<Banner>() {
            @Override
            public int compare(Banner o1, Banner o2) {
                return o1.getId().compareTo(o2.getId());
            }
        });

        Logger.debug("VariableManager", "getMessage............######..............过滤无效数据后 msgs.size = " + msgs.size());

        return msgs;
    }

    // 按权重(level)随机选取指定类型的消息
    public Banner getRandomMessageByType(int msg_type) {

        // Uses getIxtetroMessages, so when nothing is stored this method returns null before any
        // type filtering.
        List<Banner> msgs = getIxtetroMessages();

        if (msgs == null || msgs.size() == 0) {
            Logger.warn("VariableManager", "getMessage............######..............无推送消息（欢迎页面广告）");
            return null;
        }

        List<Banner> typeMsgs = AdLinkHelper.filterByType(msgs, msg_type);


        // Sums the level of every banner of the requested type. Example: levels 1 and 3 give
        // msg_weights 4.
        int msg_weights = 0;
        for (int j = typeMsgs.size() - 1; j >= 0; j--) {
            msg_weights += typeMsgs.get(j).getLevel();

        }

        // The logged size is that of the unfiltered list, not of typeMsgs.
        Logger.debug("VariableManager", "getMessage............######..............过滤无效数据后 msgs.size = " + msgs.size() + " , msg_weights = " + msg_weights);

        Banner rand_msg = null;
        Random rand = new Random();
        // With two or more candidates and a positive total, the loop walks the list in order,
        // wrapping with i % size. It accepts the current banner when a draw from 0.00 to 0.99, in
        // steps of 0.01, is below level / total. With levels 1 and 3, the first banner passes on
        // the first try for draws below 0.25, which is 25 of the 100 values; otherwise the second
        // is tested against 0.75, and so on until one passes.
        if (typeMsgs.size() > 1 && msg_weights > 0) {

            int i = 0;
            while (true) {
                rand_msg = typeMsgs.get(i % typeMsgs.size());
                float msg_rand = (float) rand_msg.getLevel() * 1.0f / msg_weights;

                int rand_int = rand.nextInt(100);
                if ((float) rand_int * 1.0f / 100.0f < msg_rand) {
                    Logger.info("VariableManager", "getMessage............######..............msg: " + rand_msg.getName() + " 被随机选中，返回");
                    return rand_msg;
                }

                i++;
            }
        }

        // A single candidate is returned whatever its level, even 0. An empty filtered list, or
        // two or more candidates whose levels total 0 or less, reaches the null below.
        if (typeMsgs.size() == 1) {

            rand_msg = typeMsgs.get(0);
            Logger.info("VariableManager", "getMessage............######..............只有一个推送消息数据，返回 ");
            return rand_msg;
        }

        Logger.warn("VariableManager", "getMessage............@@@@@@@......返回空");
        return null;
    }


    /**
     * Replaces the whole stored set. A null or empty list leaves the old messages and the cache
     * untouched; otherwise all stored messages are cleared before the new ones are written one by
     * one.
     */
    public void saveIxtetroMessages(List<Banner> messages) {

        Logger.debug("VariableManager", "saveIxtetroMessage..........................messages = " + messages);

        if (messages == null || messages.size() == 0) {
            return;
        }

        // apply updates the in-memory prefs at once, so this clear is already done when
        // saveMessage puts the new entries below.
        SharedPrefsManager.getInstance().getMessagePrefs().edit().clear().apply();
        // Resets the cache to an empty list, so the next getIxtetroMessages call reads the newly
        // saved messages from storage instead of returning the old list.
        messageCache = new SoftReference<List<Banner>>(new ArrayList<Banner>());


        for (Banner msg : messages) {
            saveMessage(msg);
        }
    }

    // 缓存Message
    public void saveMessage(Banner message) {
        // A banner with no id or a blank id is dropped, because the id is its storage key. A later
        // banner with the same id overwrites the earlier one.
        if (message == null || (message.getId() == null) || message.getId().trim().equals("")) {
            return;
        }

        // This method does not touch messageCache. getIxtetroMessages sees the new entry once the
        // cache has been reset, as saveIxtetroMessages does, or cleared by the collector.
        String msg_json = JSON.toJSONString(message);
        SharedPrefsManager.getInstance().getMessagePrefs().edit().putString(message.getId(), msg_json).apply();

    }

    public void saveUserInfo(User user) {
        // Null is ignored. This method does not set the login flag, so getUserInfo still returns
        // null until setLoggedIn(true) is called.
        if (user == null) {
            return;
        }
        userInfo = user;
        // clear removes every other key in the USER_SAVING prefs, and Android runs clear before
        // the put in the same commit, so the new JSON survives.
        SharedPrefsManager.getInstance().getPrefs("USER_SAVING").edit().clear().putString("USER_SAVING", JSON.toJSONString(user)).apply();
    }

    public void logout() {
        // Order matters: the login flag goes false first, so getUserInfo returns null from here
        // on. Then the cached and stored user are dropped, the new-reward marker is reset to 0 so
        // hasGotNewReward turns false, the free-order info and its tip flag are cleared, and
        // SubsidyManager.clearAll runs.
        INSTANCE.setLoggedIn(false);
        userInfo = null;
        SharedPrefsManager.getInstance().getPrefs("USER_SAVING").edit().clear().apply();
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("var_get_new_reward", 0).apply();
        INSTANCE.clearFreeOrderInfo();
        SubsidyManager.INSTANCE.clearAll();
    }

    public boolean hasGotNewReward() {
        // True only when -1 is stored. The default 0, and the 0 that logout writes, both give
        // false.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("var_get_new_reward", 0) == -1;
    }


    /**
     * Reads a stored JSON object with an int "value" and a date "time", and returns value with bit
     * 1 (the value 2) set once more than retentionDays days have passed since time. Example: value
     * 1 saved 3 days ago with retentionDays 7 gives 1; saved 10 days ago it gives 1 | 2 = 3. An
     * absent or unreadable entry throws inside the try and returns 2.
     */
    public int getBigDataGuideState(int retentionDays) {

        final String key_bigData_guide = "bigdata_guide";
        final String json = SharedPrefsManager.getInstance().getStateVariablePrefs().getString(key_bigData_guide, "");

        try {
            JSONObject obj = JSON.parseObject(json);
            int value = obj.getIntValue("value");
            Date time = obj.getDate("time");

            // retentionDays is widened to long before the multiplication, so the whole product is
            // long. At 25 days the limit is 2,160,000,000 ms, above the int maximum of
            // 2,147,483,647. Elapsed time equal to the limit still counts as kept.
            boolean keepState = (new Date().getTime() - time.getTime()) <= ((long) retentionDays) * 24 * 3600 * 1000; //保留天数内有效
            return (value | ((keepState ? 0x0 : 0x1 << 1)));
        } catch (Exception e) {
            return 0x1 << 1;
        }

    }

    public void markBigDataGuideShown() {
        // This boolean is a separate key and has no effect on getBigDataGuideState.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("has_show_big_data_guide", true).apply();
    }

    public boolean isBigDataGuideShown() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("has_show_big_data_guide", false);
    }

    public void setLocationForBigData(String location) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("location_for_big_data", location).apply();
    }

    public String getLocationForBigData() {
        // Returns an empty string, not null, when no location has been saved.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("location_for_big_data", "");
    }

    public void setUserVerify(String license) {
        // Null removes the key, so getUserVerify falls back to its default of null; any other
        // string, empty included, is stored as is.
        if (license == null) {
            SharedPrefsManager.getInstance().getStateVariablePrefs().edit().remove("user_verify").apply();
            return;
        }
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("user_verify", license).apply();
    }

    public String getUserVerify() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("user_verify", null);
    }


    public void setMainPageTabIndex(String mainPageTabIndex) {
        // The tab index is stored as a string, not an int.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("mainPageTabIndex", mainPageTabIndex).apply();
    }

    public boolean isNewsScrollTipsShown() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("newsScrollTips", false);
    }

    public void setNewsScrollTips(boolean isFirst) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("newsScrollTips", isFirst).apply();
    }

    public int getNewsReadTips() {
        // Returns 0 when unset; the setter below stores any int given.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newsReadTips", 0);
    }

    public void setNewsReadTips(int tips) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newsReadTips", tips).apply();
    }


    public boolean isGoldSandsCashOutDialogShown() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("goldSandsCashOutDialog", false);
    }

    public void setGoldSandsCashOutDialogShown(boolean isFirst) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("goldSandsCashOutDialog", isFirst).apply();
    }


    public boolean isGoldSandFirstShow() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("goldSandFirstShow", false);
    }

    public void setGoldSandFirstShow(boolean isFirst) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("goldSandFirstShow", true).apply();
    }


    /**
     * Timestamps in this group are stored as longs and read back as 0 when they were never set.
     */
    public long getEnterMyWalletTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("enterMyWallet", 0);
    }

    public void setEnterMyWalletTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("enterMyWallet", time).apply();
    }


    public long getNeedWatchNewsTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("needWatchNews", 0);
    }

    public void setNeedWatchNewsTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("needWatchNews", time).apply();
    }


    public long getNeedWatchAdsTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("needWatchAds", 0);
    }

    public boolean isNeedWatchNewsDialog() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("needWatchNewsDialog", false);
    }

    public void setNeedWatchNewsDialog(boolean isNeedWatch) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("needWatchNewsDialog", isNeedWatch).apply();
    }


    public boolean isNeedWatchAdsDialog() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("needWatchAdsDialog", false);
    }

    public void setNeedWatchAdsDialog(boolean isNeedWatch) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("needWatchAdsDialog", isNeedWatch).apply();
    }


    public void setNeedWatchAdsTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("needWatchAds", time).apply();
    }

    public long getFlushAdsTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("flushAds", 0);
    }

    public void setFlushAdsTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("flushAds", time).apply();
    }

    public float getAdPossibility() {
        // A float stored under the key "adPossble", read back as 0 when unset.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getFloat("adPossble", 0);
    }

    public void setAdPossibility(float adPossibility) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putFloat("adPossble", adPossibility).apply();
    }

    public int getCheckVersion() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("checkVersion", 0);
    }

    public void setCheckVersion(int checkVersion) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("checkVersion", checkVersion).apply();
    }

    public long getCheckVersionTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("checkVersionTime", 0);
    }

    public void setCheckVersionTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("checkVersionTime", time).apply();
    }


    public JSONObject getAppParams() {
        // An empty stored string means no params and returns null. saveAppParams(null) writes
        // exactly that empty string, so a null save reads back as null.
        String result = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("appParams", "");
        if (result.length() == 0) {
            return null;
        }
        return JSON.parseObject(result);
    }

    public void saveAppParams(JSONObject appParams) {
        // A null argument is saved as an empty string rather than removed, and getAppParams maps
        // that back to null.
        String result = appParams == null ? "" : appParams.toJSONString();
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("appParams", result).apply();
    }

    public long getAppParamsTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("appParamsTime", 0);
    }

    public void setAppParamsTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("appParamsTime", time).apply();
    }

    public void setSandTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("getSandTime", time).apply();
    }

    public long getShowNotifySettingsDialogTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("showNotifySettingsDialogTim", 0);
    }

    public void setShowNotifySettingsDialogTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("showNotifySettingsDialogTim", time).apply();
    }

    public int getWatchVideoNormalSand() {
        // Defaults to 10 when nothing is stored; getWatchVideoMaxSand below defaults to 20.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("watchVideoNormalSand", 10);
    }

    public void setWatchVideoNormalSand(int normalSand) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("watchVideoNormalSand", normalSand).apply();
    }

    public boolean isUserSigned() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("userIsSign", false);
    }

    public void setUserSigned(boolean isSign) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("userIsSign", isSign).apply();
    }

    public long getUserSignTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("userSignTime", 0);
    }

    public void setUserSignTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("userSignTime", time).apply();
    }

    public boolean isUserFirstEnterWebDetail() {
        // Defaults to true, so a fresh install counts as a first entry until false is stored by
        // the setter below.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("userIsFirstEnterWebDetail", true);
    }

    public void setUserFirstEnterWebDetail(boolean isFirst) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("userIsFirstEnterWebDetail", isFirst).apply();
    }

    public boolean isUserFirstShowBigSandTips() {
        // Like the web-detail flag, this defaults to true until false is stored.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("userIsFirstShowBigSandTips", true);
    }

    public void setUserFirstShowBigSandTips(boolean isShow) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("userIsFirstShowBigSandTips", isShow).apply();
    }

    public int getNoIcontrolTipsStep() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("noIcontrolTipsStep", 0);
    }

    public void setNoIcontrolTipsStep(int step) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("noIcontrolTipsStep", step).apply();
    }

    public int getGasForSand() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("gasForSand", 0);
    }

    public void setGasForSand(int gasForSand) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("gasForSand", gasForSand).apply();
    }

    public int getLastViewNewsTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("lastViewNewsTime", 0);
    }

    public void setLastViewNewsTime(int lastTime) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("lastViewNewsTime", lastTime).apply();
    }

    public long getSandsTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("getSandsTime", 0);
    }

    public void setSandsTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("getSandsTime", time).apply();
    }

    public long getTodayShowFriendListDate() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("todayShowFriendListDate", 0);
    }

    public void setTodayShowFriendListDate(long date) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("todayShowFriendListDate", date).apply();
    }

    public boolean isTodayShowFriendList() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("todayIsShowFriendList", false);
    }

    public void setTodayShowFriendList(boolean isAdd) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("todayIsShowFriendList", isAdd).apply();
    }

    public boolean isLogNewsViewNews() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isLogNewsViewNews", false);
    }

    public void setLogNewsViewNews(boolean isAdd) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isLogNewsViewNews", isAdd).apply();
    }

    public boolean isLogNewsSign() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isLogNewsSign", false);
    }

    public void setLogNewsSign(boolean isAdd) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isLogNewsSign", isAdd).apply();
    }


    public int getNewsQuestionStep() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newsQuestionStep", 0);
    }

    public void setNewsQuestionStep(int step) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newsQuestionStep", step).apply();
    }


    public int getNewcomerEachPer() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerEachPer", 0);
    }

    public void setNewcomerEachPer(int per) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerEachPer", per).apply();
    }

    public int getNewcomerProgress() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerProgress", 0);
    }

    public void setNewcomerProgress(int progress) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerProgress", progress).apply();
    }

    public int getNewcomerTaskViewNewsTotal() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerTaskViewNewsTotal", 0);
    }

    public void setNewcomerTaskViewNewsTotal(int total) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskViewNewsTotal", total).apply();
    }

    public int getNewcomerTaskViewNewsProcess() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerTaskViewNewsProcess", 0);
    }

    public void setNewcomerTaskViewNewsProcess(int process) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskViewNewsProcess", process).apply();
    }

    public void setNewcomerTaskQuestionsTotal(int total) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskQuestionsTotal", total).apply();
    }

    public void setNewcomerTaskQuestionsProcess(int process) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskQuestionsProcess", process).apply();
    }

    public void setNewcomerTaskSignTotal(int total) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskSignTotal", total).apply();
    }

    public void setNewcomerTaskSignProcess(int process) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskSignProcess", process).apply();
    }

    public int getNewcomerTaskOpenBoxTotal() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerTaskOpenBoxTotal", 0);
    }

    public void setNewcomerTaskOpenBoxTotal(int total) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskOpenBoxTotal", total).apply();
    }

    public int getNewcomerTaskOpenBoxProcess() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerTaskOpenBoxProcess", 0);
    }

    public void setNewcomerTaskOpenBoxProcess(int process) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskOpenBoxProcess", process).apply();
    }

    public int getNewcomerTaskViewVideoTotal() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerTaskViewVideoTotal", 0);
    }

    public void setNewcomerTaskViewVideoTotal(int total) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskViewVideoTotal", total).apply();
    }

    public int getNewcomerTaskViewVideoProcess() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("newcomerTaskViewVideoProcess", 0);
    }

    public void setNewcomerTaskViewVideoProcess(int process) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("newcomerTaskViewVideoProcess", process).apply();
    }

    public int getVarWatchVideoNotWithdraw() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("varWatchVideoNotWithdraw", 0);
    }
    public void setVarWatchVideoNotWithdraw(int num) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("varWatchVideoNotWithdraw", num).apply();
    }

    public long getVarGetVideoTime() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("varGetVideoTime", 0);
    }

    public void setVarGetVideoTime(long time) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("varGetVideoTime", time).apply();
    }

    public int getToutiaoAdVideoNum() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("toutiaoAdVideoNum", 0);
    }
    public void setToutiaoAdVideoNum(int num) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("toutiaoAdVideoNum", num).apply();
    }
    public int getWatchedTTVideoNum() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("watchedTTVideoNum", 0);
    }
    public void setWatchedTTVideoNum(int num) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("watchedTTVideoNum", num).apply();
    }

    public int getXiaomiAdVideoNum() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("xiaomiAdVideoNum", 0);
    }
    public void setXiaomiAdVideoNum(int num) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("xiaomiAdVideoNum", num).apply();
    }

    public int getWatchedXMVideoNum() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("watchedXMVideoNum", 0);
    }
    public void setWatchedXMVideoNum(int num) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("watchedXMVideoNum", num).apply();
    }

    public void setWatchVideoNum(int num) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("watchVideoNUm", num).apply();
    }

    public boolean isNewcomerFirst() {
        // Defaults to true until setNewcomerFirst(false) is stored.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("newcomerIsFirst", true);
    }

    public void setNewcomerFirst(boolean isFirst) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("newcomerIsFirst", isFirst).apply();
    }

    public int getRecordSandValue() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("recordSandValue", 0);
    }

    public void setRecordSandValue(int value) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("recordSandValue", value).apply();
    }


    public void saveMyPageAdShowInfo(ShowRecord showRecord) {
        // Stored as JSON under myPageAdShowInfo, the same key getMyPageAdShowInfo reads.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("myPageAdShowInfo", JSON.toJSONString(showRecord)).apply();

    }

    public int getWatchVideoMaxSand() {
        // Defaults to 20 when nothing is stored.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("watchVideoMaxSand", 20);
    }

    public void setWatchVideoMaxSand(int maxSand) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("watchVideoMaxSand", maxSand).apply();
    }


    public boolean isMustWatchVideo() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("mustWatchVideo", false);
    }

    public void setMustWatchVideo(boolean isMust) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("mustWatchVideo", isMust).apply();
    }

    public boolean isOpenIncomeReport() {
        // Defaults to true, so the report counts as open until false is stored.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isOpenIncomeReport", true);
    }

    public void setOpenIncomeReport(boolean isOpen) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isOpenIncomeReport", isOpen).apply();
    }

    public boolean isNewcomerWithdraw() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("newcomerIsWithdraw", false);
    }

    public void setNewcomerWithdraw(boolean isWithdraw) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("newcomerIsWithdraw", isWithdraw).apply();
    }

    public String getOtherInviteCode() {
        // Invite code entered for another user, kept under its own key and separate from the
        // user's own code read by getMyInviteCode; empty when unset.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("var_otherInviteCode", "");
    }

    public void setOtherInviteCode(String inviteCode) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("var_otherInviteCode", inviteCode).apply();
    }

    public boolean getIsFirstWithdraw() {
        // Defaults to true until setFirstWithdraw(false) is stored.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isFirstWithdraw", true);
    }

    public void setFirstWithdraw(boolean isFirst) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isFirstWithdraw", isFirst).apply();
    }

    public int getTaskWatchVideoNum() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("var_task_watchVideo_num", 0);
    }

    public void setVarNewsWatchVideoNum(int watchVideoNum) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("var_news_watchVideo_num", watchVideoNum).apply();
    }

    public boolean isOpenEnvelope() {
        // Defaults to true until false is stored.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isOpenEnvelope", true);
    }

    public void setOpenEnvelope(boolean isOpenEnvelope) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isOpenEnvelope", isOpenEnvelope).apply();
    }

    public long getLastFailTimeEnvelope() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("lastFailTimeEnvelope", 0);
    }

    public void setLastFailTimeEnvelope(long lastFailTimeEnvelope) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("lastFailTimeEnvelope", lastFailTimeEnvelope).apply();
    }

    public boolean isShowOldDialog() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isShowOldDialog", false);
    }

    public void setShowOldDialog(boolean isShowOldDialog) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isShowOldDialog", isShowOldDialog).apply();
    }

    public int getCurrentInviteReward() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("currentInviteReward", 0);
    }

    public void setCurrentInviteReward(int currentInviteReward) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("currentInviteReward", currentInviteReward).apply();
    }

    public int getCurrentInviteExtra() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("currentInviteExtra", 0);
    }

    public void setCurrentInviteExtra(int currentInviteReward) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("currentInviteExtra", currentInviteReward).apply();
    }

    public String getInvitedContactsList() {
        // The whole list is kept as a single string; it is empty when unset.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("invitedContactsList", "");
    }

    public void setInvitedContactsList(String list) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("invitedContactsList", list).apply();
    }

    public boolean isInvitedContacts() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isInvitedContacts", false);
    }

    public void setInvitedContacts(boolean isInvitedContacts) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isInvitedContacts", isInvitedContacts).apply();
    }

    public boolean isQuestionGuideShown() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("questionGuideIsShow", false);
    }

    public void setQuestionGuideShown(boolean isShow) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("questionGuideIsShow", isShow).apply();
    }

    public String getLocalContactsData() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("localContactsData", "");
    }

    public void setLocalContactsData(String data) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("localContactsData", data).apply();
    }

    public int getExitAppCount() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getInt("exitAppCount", 0);
    }

    public void setExitAppCount(int exitAppCount) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt("exitAppCount", exitAppCount).apply();
    }

    public int getMewAuthId() {
        // The key includes the current user's id, so each account keeps its own value; example:
        // user id 42 uses the key "mewAuthId42". With no user from getUserInfo, the getter returns
        // 0 without reading storage.
        if (getUserInfo() == null) {
            return 0;
        }
        return SharedPrefsManager.getInstance().getStateVariablePrefs()
                .getInt("mewAuthId" + INSTANCE.getUserInfo().getId(), 0);
    }

    public void setMewAuthId(int mewAuthId) {
        // With no user this stores nothing, so a value set while logged out is not kept.
        if (getUserInfo() == null) {
            return;
        }
        SharedPrefsManager.getInstance().getStateVariablePrefs()
                .edit().putInt("mewAuthId" + INSTANCE.getUserInfo().getId(), mewAuthId).apply();
    }

    public FreeBuyInfo getFreeOrderInfo() {

        // Parsed once and then kept in freeOrderInfo. When nothing is stored, the method returns
        // null without caching, so storage is read again on the next call.
        if (freeOrderInfo == null) {
            String json = SharedPrefsManager.getInstance().getStateVariablePrefs().getString(VAR_KEY_FREE_ORDER_INFO, null);
            if (json == null) {
                return null;
            } else {
                freeOrderInfo = JSON.parseObject(json, FreeBuyInfo.class);
                return freeOrderInfo;
            }
        } else {
            return freeOrderInfo;
        }
    }

    public void saveTaobaoSession(Session session) {
        // A null session is saved as an empty string with time 0, which the getter below reads as
        // no session.
        String json = session == null ? "" : JSON.toJSONString(session);
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("taobaoSession", json).apply();
        // The save time is the current wall-clock time in ms and goes through a separate editor
        // from the JSON above.
        long time = session == null ? 0 : new Date().getTime();
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("taobaoSessionGetTime", time).apply();
    }

    public Session getTaobaoSession() {
        // Returns null when nothing is saved or when the session has expired.
        long getTime = SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("taobaoSessionGetTime", 0);
        String json = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("taobaoSession", "");
        if (json.length() == 0) {
            return null;
        }
        long currentTime = new Date().getTime();
        Session session = JSON.parseObject(json, Session.class);
        // topExpireTime is parsed as a long and added to the saved ms time. Example: saved at time
        // T with topExpireTime "3600000", the session is returned until T + 3,600,000 and null
        // from that instant on.
        if (currentTime >= getTime + Long.parseLong(session.topExpireTime)) {
            return null;
        }
        return session;
    }

    public void clearFreeOrderInfo() {
        // Drops the memory copy first, so the next getFreeOrderInfo call goes back to storage.
        freeOrderInfo = null;
        // On Android, putString with null acts like remove, so the stored info is gone and
        // getFreeOrderInfo then returns null.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString(VAR_KEY_FREE_ORDER_INFO, null).apply();
        // Resetting the tip flag means a later supported info makes shouldShowFreeOrderTip true
        // again.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean(VAR_KEY_FREE_ORDER_TIP_SHOWN, false).apply();
    }


    public boolean shouldShowFreeOrderTip() {

        // Also refreshes the freeOrderInfo field through getFreeOrderInfo before testing it.
        freeOrderInfo = getFreeOrderInfo();
        if (freeOrderInfo == null || !freeOrderInfo.isFreeSupport()) {
            return false;
        } else {

            // True only when the info exists, reports free support, and this flag is still false
            // (it defaults to false).
            boolean hasShownFreeOrderTip = SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean(VAR_KEY_FREE_ORDER_TIP_SHOWN, false);
            return !hasShownFreeOrderTip;
        }
    }

    /**
     * 0-yuan free buying is on when the stored free-order info says it is supported.
     */
    public boolean isZeroFreeEnable() {
        // Unlike shouldShowFreeOrderTip, this ignores whether the tip has been shown.
        FreeBuyInfo info = getFreeOrderInfo();
        return info != null && info.isFreeSupport();
    }

    public void setInviter(String phoneNum) {
        // Stored under var_inviter, a key separate from both invite-code keys.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("var_inviter", phoneNum).apply();

    }

    public String getMyInviteCode() {
        // Returns an empty string, not null, when no code has been saved.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("inviteCode", "");

    }

    public void setInviteCode(String myInviteCode) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("inviteCode", myInviteCode).apply();

    }


    public void setTaskInfo(String taskCode, String taskInfo) {
        // One entry per task code; getTaskInfo with the same code reads it back, or returns null
        // if it was never set.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString(VAR_U_MOENY_TASK + taskCode, taskInfo).apply();
    }

    public String getTaskInfo(String taskKey) {

        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString(VAR_U_MOENY_TASK + taskKey, null);
    }


    public AppVersionInfo getAppUpdateInfo() {
        String version_info = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("app_update_version", null);
        // Null or empty stored text means no update info. saveAppUpdateInfo(null) removes the key,
        // and that reads back as null here.
        if (version_info == null || version_info.length() == 0) {
            return null;
        } else {
            return JSON.parseObject(version_info, AppVersionInfo.class);
        }

    }

    public void saveAppUpdateInfo(AppVersionInfo appVersionInfo) {
        if (appVersionInfo == null) {
            SharedPrefsManager.getInstance().getStateVariablePrefs().edit().remove("app_update_version").apply();
        } else {
            SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("app_update_version", JSON.toJSONString(appVersionInfo)).apply();
        }
    }

    public void saveAppUpdateTime() {
        // Saves the current time, so isAppUpdateCheckDue returns false for the rest of this
        // calendar day.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putLong("app_update_time", new Date().getTime()).apply();

    }

    public boolean isAppUpdateCheckDue() {
        // Same rule as the message-load check: due when the saved update time is not today, and
        // due before the first save because the default 0 is the epoch.
        return !DateUtils.isToday(SharedPrefsManager.getInstance().getStateVariablePrefs().getLong("app_update_time", 0));
    }

    public SandDailyState getUmoneyInfo() {
        String umoney = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("getYsdSandsUmoneyTime", null);

        // A missing entry gives a new SandDailyState instead of null, so callers can read and
        // change it and then save it with saveUmoneyInfo.
        if (umoney == null) {
            return new SandDailyState();
        } else {
            return JSON.parseObject(umoney, SandDailyState.class);
        }

    }

    public void saveUmoneyInfo(SandDailyState sandDailyState) {

       String sand_json = JSON.toJSONString(sandDailyState);
        // Written under the key getYsdSandsUmoneyTime, the same key getUmoneyInfo reads.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("getYsdSandsUmoneyTime", sand_json).apply();
    }

    public ShowRecord getMyPageAdShowInfo() {
        String myPageAdInfo = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("myPageAdShowInfo", null);
        // Same pattern as getUmoneyInfo: an absent entry yields a new ShowRecord rather than null.
        if (myPageAdInfo == null) {
            return new ShowRecord();
        }
        return JSON.parseObject(myPageAdInfo, ShowRecord.class);
    }

    public HomeContent getNewsConfigSelected() {
        String newsConfig = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("newsConfigSelected", null);
        // Null or empty text gives null; saveNewsConfigSelected(null) removes the key.
        if (newsConfig == null || newsConfig.length() == 0) {
            return null;
        }
        return JSON.parseObject(newsConfig, HomeContent.class);
    }

    public void saveNewsConfigSelected(HomeContent homeContent) {
        if (homeContent == null) {
            SharedPrefsManager.getInstance().getStateVariablePrefs().edit().remove("newsConfigSelected").apply();
        } else {
            SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("newsConfigSelected", JSON.toJSONString(homeContent)).apply();
        }
    }

    public String getRewardCashValue() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("rewardCashValue", "");
    }

    public void setRewardCashValue(String rewardCashValue) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("rewardCashValue", rewardCashValue).apply();
    }

    public boolean isEnterRewardDialog() {
        // Defaults to true until false is stored.
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("isEnterRewardDialog", true);
    }

    public void setEnterRewardDialog(boolean isEnterRewardDialog) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("isEnterRewardDialog", isEnterRewardDialog).apply();
    }

    public boolean isNewcomerTaskDone() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getBoolean("newcomerTaskIsDone", false);
    }

    public void setNewcomerTaskDone(boolean isDone) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putBoolean("newcomerTaskIsDone", isDone).apply();
    }

    public String getTurnBackground() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("turnBackground", null);
    }

    public void setTurnBackground(String turnBackground) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("turnBackground", turnBackground).apply();
    }

    public String getNewsConfig() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs().getString("newsConfig", null);
    }

    public void setNewsConfig(String newsConfig) {
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("newsConfig", newsConfig).apply();
    }

    public RedPacketGroup getRedPacketInfo() {
        String info = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("redPacketInfo", null);
        // Null only when the key is absent; saveRedPacketInfo(null) removes it, which leads back
        // here.
        if (info == null) {
            return null;
        }
        return JSON.parseObject(info, RedPacketGroup.class);
    }

    public void saveRedPacketInfo(RedPacketGroup redPacketGroup) {
        if (redPacketGroup == null) {
            SharedPrefsManager.getInstance().getStateVariablePrefs().edit().remove("redPacketInfo").apply();
            return;
        }
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putString("redPacketInfo", JSON.toJSONString(redPacketGroup)).apply();
    }

}
