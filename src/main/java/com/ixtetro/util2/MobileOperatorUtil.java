/*
 * Classifies mobile numbers by operator group. A number must first fully match
 * AppUtil.PHONE_PATTERN; its leading digits are then compared with three fixed prefix lists,
 * checked in order. The first list holding a matching prefix decides the result, so a number that
 * fits several lists gets the lowest index.
 */
package com.ixtetro.util2;

import java.util.regex.Pattern;

public class MobileOperatorUtil {

    public static final String[] chinaMobilePrefixes = new String[]{
            "139", "138", "137", "136", "135", "134",
            "159", "158", "157", "150", "151", "152", "147", "188", "187",
            "182", "183", "184", "178", "1703", "1705","1706","198"};

    public static final String[] chinaUnicomPrefixes = new String[]{
            "130", "131", "132", "156", "155", "186", "185", "145", "176", "175",
            "1707", "1708", "1709", "166", "1718", "1719"};

    public static final String[] chinaTelecomPrefixes = new String[]{
            "133", "1349", "153", "189", "180", "181", "177", "173", "149",
            "1700", "1701", "1702", "199"};

    /**
     * The index in this array is the operator code that getOperatorType returns.
     */
    public static final String[][] allPrefixes = new String[][]{chinaMobilePrefixes, chinaUnicomPrefixes, chinaTelecomPrefixes};

    public static boolean isMobileNumber(String phoneNumber) {
        return Pattern.compile(AppUtil.PHONE_PATTERN).matcher(phoneNumber).matches();
    }

    // 0 移动，1 联通，2 电信，4 其他
    public static int getOperatorType(String phone) {
        // Returns -1 for anything that is not an 11-digit mobile number, e.g. "12012345678".
        if (!isMobileNumber(phone))
            return -1;//非手机号码
        // Order matters: "13491234567" matches "134" in group 0 before "1349" in group 2 is tried,
        // so the result is 0.
        if (matchPrefixGroup(phone, 0))
            return 0;
        else if (matchPrefixGroup(phone, 1))
            return 1;
        else if (matchPrefixGroup(phone, 2))
            return 2;
        else
            return 4;
    }

    private static boolean matchPrefixGroup(String phone, int prefixGroupIdx) {
        if (prefixGroupIdx > 2) {
            return false;
        }
        String mayPrefix;
        for (String oneMoreMobile : allPrefixes[prefixGroupIdx]) {
            // The number has already passed PHONE_PATTERN and has 11 digits, so cutting 3 or 4
            // characters stays in range.
            mayPrefix = phone.substring(0, oneMoreMobile.length());
            if (oneMoreMobile.equals(mayPrefix)) {
                return true;
            }
        }
        return false;
    }
}
