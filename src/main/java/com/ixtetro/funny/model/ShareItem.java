/*
 * Builds the share targets offered to a user, each a ShareItem holding a type code, a drawable id
 * and a string id. Each region set is kept as three parallel arrays, where index i of the types,
 * icons and texts arrays describes one target. Because of this, the three arrays in a set must
 * keep the same length and order. The two factory methods walk one set in array order and skip
 * entries according to their flags.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.ArrayList;
import java.util.List;

public class ShareItem implements IJsonable {
    public final static int TYPE_WEIXIN_FRIENDS = 0;
    public final static int TYPE_WEIXIN_CIRCLE = 1;
    public final static int TYPE_QQ = 2;
    public final static int TYPE_QZONE = 3;
    public final static int TYPE_WEIBO = 4;
    public final static int TYPE_CREATE_PIC = 5;
    public final static int TYPE_FACEBOOK = 6;
    public final static int TYPE_INSTAGRAM = 7;
    public final static int TYPE_WHATS_APP = 9;


    /**
     * Index-aligned with CHINESE_SHARE_ICON and CHINESE_SHARE_TXT.
     */
    public final static int[] CHINESE_SHARE_TYPES = {
            TYPE_WEIXIN_FRIENDS,
            TYPE_WEIXIN_CIRCLE
    };


    public final static int[] CHINESE_SHARE_ICON = {
            R.drawable.share_wechat,
            R.drawable.zf_pyq
    };
    public final static int[] CHINESE_SHARE_TXT = {
            R.string.share_wechat,
            R.string.share_circle
    };

    /**
     * This order sets the English list order; the icon and text arrays must match it index for
     * index.
     */
    public final static int[] EN_SHARE_TYPES = {
            TYPE_FACEBOOK,
            TYPE_INSTAGRAM,
            TYPE_WHATS_APP,
            TYPE_CREATE_PIC
    };


    public final static int[] EN_SHARE_ICON = {
            R.drawable.zf_facebook,
            R.drawable.zf_instagram,
            R.drawable.zf_whatsapp,
            R.drawable.zf_imag
    };

    public final static int[] EN_SHARE_TXT = {
            R.string.facebook,
            R.string.instagram,
            R.string.whatsapp,
            R.string.share_butt

    };


    /**
     * 分享类型
     */
    int type;

    /**
     * 图标id
     */
    int icon_id;

    /**
     * 字符串id
     */
    int txt_id;

    /**
     * noCircle drops TYPE_WEIXIN_CIRCLE and TYPE_QZONE, and a false hasCreatePic drops
     * TYPE_CREATE_PIC. With noCircle true, only the TYPE_WEIXIN_FRIENDS entry remains.
     */
    public static List<ShareItem> getChineseShareItems(boolean hasCreatePic, boolean noCircle) {
        List<ShareItem> shareItems = new ArrayList<>();
        for (int i = 0; i < CHINESE_SHARE_TYPES.length; i++) {
            if (!hasCreatePic && CHINESE_SHARE_TYPES[i] == TYPE_CREATE_PIC) {
                continue;
            }
            if (noCircle && (CHINESE_SHARE_TYPES[i] == TYPE_WEIXIN_CIRCLE || CHINESE_SHARE_TYPES[i] == TYPE_QZONE)) {
                continue;
            }
            ShareItem item = new ShareItem();
            item.setType(CHINESE_SHARE_TYPES[i]);
            item.setIcon_id(CHINESE_SHARE_ICON[i]);
            item.setTxt_id(CHINESE_SHARE_TXT[i]);
            shareItems.add(item);
        }
        return shareItems;
    }

    /**
     * With hasCreatePic false, the result is the Facebook, Instagram and WhatsApp entries, in that
     * order.
     */
    public static List<ShareItem> getEnShareItems(boolean hasCreatePic, boolean noCircle) {
        List<ShareItem> shareItems = new ArrayList<>();
        for (int i = 0; i < EN_SHARE_TYPES.length; i++) {
            if (!hasCreatePic && EN_SHARE_TYPES[i] == TYPE_CREATE_PIC) {
                continue;
            }
            ShareItem item = new ShareItem();
            item.setType(EN_SHARE_TYPES[i]);
            item.setIcon_id(EN_SHARE_ICON[i]);
            item.setTxt_id(EN_SHARE_TXT[i]);
            shareItems.add(item);
        }
        return shareItems;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public int getTxt_id() {
        return txt_id;
    }

    public int getType() {
        return type;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setTxt_id(int txt_id) {
        this.txt_id = txt_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
