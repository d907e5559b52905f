/*
 * Models an account exchanged through fastjson, with @JSONField fixing each JSON key, and offers
 * two factories for placeholder users plus a field-by-field copy. getDefaultUser builds a user
 * from the IXTETRO_ID and IXTETRO_NAME statics and fixed credentials. getEmptyUser builds one
 * marked by EMPTY_DIY_ID, with a name chosen by LanguageUtil.getLang(). clone copies a subset of
 * the fields through the setters, and each factory or clone call returns a fresh object.
 */
package com.ixtetro.ttqian.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.ttqian.data.bean.common.IJsonable;
import com.ixtetro.util2.LanguageUtil;

import java.util.Date;

public class User implements IJsonable {
    /**
     * EMPTY_NAME and EMPTY_NAME_EN are the two display names getEmptyUser picks between, so change
     * them together to keep both languages in step.
     */
    public static final String EMPTY_NAME = "匿名";

    public static final String EMPTY_NAME_EN = "Anonymous";
    public static final long EMPTY_DIY_ID = -10;
    public static final long EMPTY_MENDER_ID = -11;
    /**
     * IXTETRO_ID and IXTETRO_NAME are static but not final, so code that reassigns them changes
     * what every later getDefaultUser call returns. The l suffix is required because the literal
     * is beyond int range.
     */
    public static long IXTETRO_ID = 216454272153549629l;
    public static String IXTETRO_NAME = "vendor.example";
    @JSONField(name = "birthday")
    Date birthday;
    @JSONField(name = "email")
    String email;
    @JSONField(name = "id")
    long id;
    @JSONField(name = "inviteCode")
    String inviteCode;

    @JSONField(name = "loginToken")
    String loginToken;
    @JSONField(name = "name")
    String name;
    @JSONField(name = "new_pw")
    String new_pw;
    @JSONField(name = "password")
    String password;
    @JSONField(name = "phone")
    String phone;
    @JSONField(name = "portrait")
    String portrait;
    @JSONField(name = "referer")
    String referer;
    @JSONField(name = "score")
    int score;
    @JSONField(name = "sex")
    int sex;
    /**
     * token and loginToken are separate fields bound to separate JSON keys, and clone copies both.
     */
    @JSONField(name = "token")
    private String token;
    /**
     * The Java field uwx maps to the JSON key uWx, so the case difference matters when reading
     * data; clone does not copy this field.
     */
    @JSONField(name = "uWx")
    WechatUser uwx;

    /**
     * Returns a new User on each call, populated with IXTETRO_ID, IXTETRO_NAME and fixed email and
     * password strings; other fields keep Java defaults, such as 0 for score and null for token.
     */
    public static User getDefaultUser() {
        User u = new User();
        u.setEmail("contact@vendor.example");
        u.setId(IXTETRO_ID);
        u.setName(IXTETRO_NAME);
        u.setPassword("PASSWORD_PLACEHOLDER");
        return u;
    }

    /**
     * Sets only id and name. The name is EMPTY_NAME when LanguageUtil.getLang() returns 0 and
     * EMPTY_NAME_EN for any other value; it is read at call time, so a language change affects
     * only later calls.
     */
    public static User getEmptyUser() {
        User u = new User();
        u.setId(EMPTY_DIY_ID);
        u.setName(LanguageUtil.getLang() == 0 ? EMPTY_NAME : EMPTY_NAME_EN);
        return u;
    }

    /**
     * Builds the copy with new User() and setters instead of super.clone, so no
     * CloneNotSupportedException can arise even though User does not implement Cloneable. It
     * copies id, birthday, sex, email, name, password, loginToken, phone, score, token and
     * referer; inviteCode, new_pw, portrait and uwx stay null in the copy. The birthday Date
     * object is shared, not duplicated.
     */
    @Override
    public User clone() {
        User u = new User();
        u.setId(id);
        u.setBirthday(birthday);
        u.setSex(sex);
        u.setEmail(email);
        u.setName(name);
        u.setPassword(password);
        u.setLoginToken(loginToken);
        u.setPhone(phone);
        u.setScore(score);
        u.setToken(token);
        u.setReferer(referer);
        return u;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public long getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getName() {
        return name;
    }

    public String getNew_pw() {
        return new_pw;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getReferer() {
        return referer;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public WechatUser getUwx() {
        return uwx;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_pw(String new_pw) {
        this.new_pw = new_pw;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUwx(WechatUser uwx) {
        this.uwx = uwx;
    }
}
