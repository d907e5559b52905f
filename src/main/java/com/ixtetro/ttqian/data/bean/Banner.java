/*
 * Carries one banner record's display, scheduling and link fields, read from and written to JSON
 * by fastjson, where @JSONField fixes each JSON key. Two methods do more than get or set.
 * getLocalizedLink picks one of the link fields based on the device language and on whether a
 * package is installed. loadShareData turns the shareData string into a ShareInfo on demand.
 * Nothing is cached: each call re-reads the current fields, so the setters may run in any order
 * before either method.
 */
package com.ixtetro.ttqian.data.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.ixtetro.ttqian.data.bean.common.IJsonable;
import com.ixtetro.util2.AppUtil;

import java.util.Date;

/**
 * When fastjson serializes, it writes the listed properties in this order ahead of the remaining
 * ones; it does not filter which properties are written.
 */
@JSONType(orders = {"id", "name", "name_en", "type", "level", "begin", "end", "img_url", "img_url_en"})
public class Banner implements IJsonable {
    @JSONField(name = "ad_link")
    String  ad_link;
    // app_page, page_params and user_tags carry no @JSONField, so fastjson derives their JSON
    // names from the accessors rather than from an explicit key.
    String  app_page;
    @JSONField(name = "begin")
    Date    begin;
    @JSONField(name = "clicked")
    private boolean clicked;
    @JSONField(name = "deleted")
    boolean deleted;
    @JSONField(name = "detail")
    String  detail;
    @JSONField(name = "detail_en")
    String  detail_en;
    @JSONField(name = "end")
    Date    end;
    @JSONField(name = "group")
    int     group;
    @JSONField(name = "id")
    String  id;
    @JSONField(name = "img_url")
    String  img_url;
    @JSONField(name = "img_url_en")
    String  img_url_en;
    @JSONField(name = "lang")
    String  lang;
    @JSONField(name = "level")
    int     level;
    @JSONField(name = "link")
    String  link;

    @JSONField(name = "link_aliexpress")
    String link_aliexpress;
    @JSONField(name = "link_amazon")
    String link_amazon;
    @JSONField(name = "link_ebay")
    String link_ebay;
    @JSONField(name = "link_en")
    String link_en;
    @JSONField(name = "link_jd")
    String link_jd;
    @JSONField(name = "link_taobao")
    String link_taobao;
    @JSONField(name = "link_tianmao")
    String link_tianmao;
    @JSONField(name = "name")
    String  name;
    @JSONField(name = "name_en")
    String  name_en;
    @JSONField(name = "need_login")
    private boolean need_login;
    String page_params;
    @JSONField(name = "pkg_names")
    String pkg_names;
    @JSONField(name = "remarks")
    String remarks;
    @JSONField(name = "share")
    String share;
    @JSONField(name = "shareData")
    String shareData;
    @JSONField(name = "type")
    int    type;
    String user_tags;
    @JSONField(name = "virtual_click")
    private boolean virtual_click;
    // The Java field wifiOnly is bound to the JSON key wifi_only, unlike most fields here, whose
    // key equals the field name; renaming the field does not change the key.
    @JSONField(name = "wifi_only")
    private boolean wifiOnly;

    public String getAd_link() {
        return ad_link;
    }

    public String getApp_page() {
        return app_page;
    }

    public Date getBegin() {
        return begin;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetail_en() {
        return detail_en;
    }

    public Date getEnd() {
        return end;
    }

    public int getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImg_url_en() {
        return img_url_en;
    }

    public String getLang() {
        return lang;
    }

    public int getLevel() {
        return level;
    }

    public String getLink() {
        return link;
    }

    public String getLink_aliexpress() {
        return link_aliexpress;
    }

    public String getLink_amazon() {
        return link_amazon;
    }

    public String getLink_ebay() {
        return link_ebay;
    }

    public String getLink_en() {
        return link_en;
    }

    public String getLink_jd() {
        return link_jd;
    }

    public String getLink_taobao() {
        return link_taobao;
    }

    public String getLink_tianmao() {
        return link_tianmao;
    }

    // Returns the first non-empty value in a fixed preference chain. Each field is tested only
    // with null and equals(""), without trimming, so a string of spaces counts as a link. The
    // Context is used only for installed-package lookups through AppUtil. The result can still be
    // null when the final fallback field, link or link_en, is null.
    public String getLocalizedLink(Context context) {
        Language lang = Language.fromLocale();
        // Only the two Chinese values of Language take this branch; every other value returned by
        // fromLocale goes to the else branch.
        if (lang == Language.SIMPLIFIED_CHINESE || lang == Language.TRADITIONAL_CHINESE) {
            AppUtil.isAppInstalled(context, "com.taobao.taobao");
            AppUtil.isAppInstalled(context, "com.tmall.wireless");
            String ixtetro_link;
            // The preference order is link_tianmao, then link_jd, then link_taobao. link_taobao is
            // taken without a check, so ixtetro_link may still be null or empty here.
            if (getLink_tianmao() != null && !getLink_tianmao().equals("")) {
                ixtetro_link = getLink_tianmao();
            } else if (getLink_jd() != null && !getLink_jd().equals("")) {
                ixtetro_link = getLink_jd();
            } else {
                ixtetro_link = getLink_taobao();
            }

            // Falls back to the generic link field. Example: link_tianmao is "", link_jd is null
            // and link_taobao is "", which leaves ixtetro_link empty, so link is returned.
            if (ixtetro_link != null && !ixtetro_link.equals("")) {
                return ixtetro_link;
            } else {
                return link;
            }
        } else {
            // This local link_ebay shadows the field of the same name. It holds the link_ebay
            // field when the package behind isEbayInstalled is found, and link_aliexpress
            // otherwise; only one of the two is considered per call.
            String link_ebay;
            boolean isEbayInstalled = AppUtil.isAppInstalled(context, "com.ebay.mobile");
            AppUtil.isAppInstalled(context, "com.alibaba.aliexpresshd");
            if (isEbayInstalled) {
                link_ebay = getLink_ebay();
            } else {
                link_ebay = getLink_aliexpress();
            }

            // Falls back to link_en without trying the other store field. Example: the package is
            // installed, link_ebay is "" and link_aliexpress is set, so link_en is returned, not
            // link_aliexpress.
            if (link_ebay != null && !link_ebay.equals("")) {
                return link_ebay;
            } else {
                return link_en;
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getPage_params() {
        return page_params;
    }

    public String getPkg_names() {
        return pkg_names;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShare() {
        return share;
    }

    public String getShareData() {
        return shareData;
    }

    public int getType() {
        return type;
    }

    public String getUser_tags() {
        return user_tags;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isNeed_login() {
        return need_login;
    }

    public boolean isVirtual_click() {
        return virtual_click;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    // Parses shareData with fastjson on every call, so each call returns a new ShareInfo, and
    // changes made to it are not written back to shareData.
    public ShareInfo loadShareData() {
        if (shareData == null) {
            return null;
        }
        // Any parse failure is caught and reported as null, the same result as a missing
        // shareData, so callers cannot tell malformed data from absent data.
        try {
            return JSON.parseObject(shareData, ShareInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public void setApp_page(String app_page) {
        this.app_page = app_page;
    }

    public void setBegin(Date begin) {
        this.begin = begin;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetail_en(String detail_en) {
        this.detail_en = detail_en;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_url_en(String img_url_en) {
        this.img_url_en = img_url_en;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_aliexpress(String link_aliexpress) {
        this.link_aliexpress = link_aliexpress;
    }

    public void setLink_amazon(String link_amazon) {
        this.link_amazon = link_amazon;
    }

    public void setLink_ebay(String link_ebay) {
        this.link_ebay = link_ebay;
    }

    public void setLink_en(String link_en) {
        this.link_en = link_en;
    }

    public void setLink_jd(String link_jd) {
        this.link_jd = link_jd;
    }

    public void setLink_taobao(String link_taobao) {
        this.link_taobao = link_taobao;
    }

    public void setLink_tianmao(String link_tianmao) {
        this.link_tianmao = link_tianmao;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setNeed_login(boolean need_login) {
        this.need_login = need_login;
    }

    public void setPage_params(String page_params) {
        this.page_params = page_params;
    }

    public void setPkg_names(String pkg_names) {
        this.pkg_names = pkg_names;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_tags(String user_tags) {
        this.user_tags = user_tags;
    }

    public void setVirtual_click(boolean virtual_click) {
        this.virtual_click = virtual_click;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }
}
