package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * The account user of the health screens, stored as JSON. s_id is the account number shown on the settings screen.
 */
public class LianbaoUser implements IJsonable {

    String s_id;
    String name;
    String portrait;
    /** Weixin data of the user; null when the account has none. */
    WechatUser userWx;

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public WechatUser getUserWx() {
        return userWx;
    }

    public void setUserWx(WechatUser userWx) {
        this.userWx = userWx;
    }
}
