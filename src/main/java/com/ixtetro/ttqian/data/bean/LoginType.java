/*
 * Classifies a username string as Email, Phone or None by matching it against the regular
 * expressions held in AppUtil.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.util2.AppUtil;

import java.util.regex.Pattern;

public enum LoginType {

    Email,
    Phone,
    None;

    public static LoginType parse(String username) {
        if (username == null || username.length() == 0) {
            return None;
        }
        // Email is tested first, so a string that fits both patterns is Email. matches() requires
        // the whole string to fit, and both patterns are recompiled on every call.
        Pattern pattern = Pattern.compile(AppUtil.EMAIL_PATTERN);
        if (pattern.matcher(username).matches()) {
            return Email;
        } else if (Pattern.compile(AppUtil.PHONE_PATTERN).matcher(username).matches()) {
            return Phone;
        } else {
            return None;
        }
    }
}
