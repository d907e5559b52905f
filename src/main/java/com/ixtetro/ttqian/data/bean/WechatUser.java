/*
 * Holds a profile with openid and unionid strings alongside name, portrait, sex, birthday,
 * inviteCode and a long user_id; User keeps one of these in its uwx field. All fields are private
 * and are set through plain setters that store values without checks.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Date;

public class WechatUser implements IJsonable {
    /**
     * birthday keeps the Date object passed to the setter, so later changes to that object show
     * here.
     */
    private Date birthday;
    private String inviteCode;
    private String name;
    private String openid;
    private String portrait;
    private int sex;
    private String unionid;
    /**
     * user_id has the same long type as User.id, so values move between them without narrowing.
     */
    private long user_id;

    public Date getBirthday() {
        return birthday;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
