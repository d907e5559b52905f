/*
 * Describes one menu entry: a name, an int menu id drawn from the constants below, an icon
 * drawable id with an enabled flag, and an optional tag drawable. setEnableDrawable sets enable,
 * icon and id in one call, and setTagDrawableID also turns containTag on, so a tag id and its flag
 * are set together. menuName can be set only through the constructor.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class MenuItem implements IJsonable {

    /**
     * Menu ids run from 0 to 15 with no gaps; menuID holds one of them, and nothing checks that a
     * value is in range.
     */
    public static final int SECKILL = 0;
    public static final int EXCHANGE = 1;
    public static final int DEVICES = 2;
    public static final int ASKREMOTE = 3;
    public static final int ORDER = 4;
    public static final int CONFIG = 5;
    public static final int HELP = 6;
    public static final int COOPERATION = 7;
    public static final int CHARITY = 8;
    public static final int ELECTRICIAN = 9;
    public static final int FREE_GOODS = 10;
    public static final int VIP = 11;
    public static final int U_BI_EXCHANGE = 12;
    public static final int MALL = 13;
    public static final int INVITE = 14;
    public static final int FREE_EXCHANGE = 15;

    /**
     * enable starts false, so an item stays disabled until setEnableDrawable passes true.
     */
    int drawableID;
    boolean enable; // 是否可用

    /**
     * Defaults to SECKILL (0), so an item whose id is never set cannot be told apart from a
     * SECKILL item.
     */
    int menuID = SECKILL;
    String menuName;
    boolean containTag;
    int tagDrawableID;

    public MenuItem() {
    }

    public MenuItem(String name) {
        this.menuName = name;
    }

    public int getDrawableID() {
        return drawableID;
    }

    public int getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getTagDrawableID() {
        return tagDrawableID;
    }

    public boolean isContainTag() {
        return containTag;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setContainTag(boolean containTag) {
        this.containTag = containTag;
    }

    public void setEnableDrawable(boolean enable, int drawableID, int menuID) {
        this.enable = enable;
        this.drawableID = drawableID;
        this.menuID = menuID;

    }

    public void setMenuID(int menuID) {
        this.menuID = menuID;
    }

    /**
     * Also sets containTag to true; calling setContainTag(false) afterwards hides the tag without
     * clearing tagDrawableID.
     */
    public void setTagDrawableID(int tagDrawableID) {
        this.tagDrawableID = tagDrawableID;
        this.containTag = true;
    }
}
