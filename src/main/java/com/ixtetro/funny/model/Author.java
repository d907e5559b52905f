package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * Writer of a post, comment or story, as the server sends it. followState 1 means followed;
 * type 0 is a plain user.
 */
public class Author implements IJsonable {

    long id;
    String name;
    /** 头像url */
    String portrait;
    int type;
    /** 签名 */
    String sign;
    int followState;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }
}
