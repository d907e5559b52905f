/*
 * Plain holder of the signed-in user's fields, filled through setters and read through getters
 * when a page asks for the auth info; it holds no logic or checks.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * The signed-in user as handed to web pages (JS getAuthInfo). Every field is null when nobody
 * is signed in, except token.
 */
public class AuthInfo implements IJsonable {

    /**
     * Every field is a string, and none is checked or trimmed on the way in or out.
     */
    String userId;
    String userName;
    String phone;
    String email;
    String inviteCode;
    String wxName;
    String wxPortrait;
    String wxUnionid;
    /**
     * token is the one field that can stay set with nobody signed in, so a caller can't use it
     * alone to tell whether a user is signed in.
     */
    String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getWxPortrait() {
        return wxPortrait;
    }

    public void setWxPortrait(String wxPortrait) {
        this.wxPortrait = wxPortrait;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
