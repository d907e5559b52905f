/*
 * Sorts an IMSI-style string into three fixed groups by its leading five digits.
 * isOperatorSupported combines that match with three enable flags in SdkConfig. Null or empty
 * input returns false in every method, and these methods never read the stored Context.
 */
package com.cmic.sso.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.cmic.sso.sdk.SdkConfig;

public class CarrierChecker {

    private Context context;

    public CarrierChecker(Context context) {
        this.context = context;
    }

    public boolean isChinaMobile(String imsi) {
        if (TextUtils.isEmpty(imsi)) {
            return false;
        }

        // Each check is a plain prefix match, so any string that begins with one of the listed
        // digit runs qualifies, whatever its length.
        return imsi.startsWith("46001")
            || imsi.startsWith("46006")
            || imsi.startsWith("46009");
    }

    public boolean isChinaUnicom(String imsi) {
        if (TextUtils.isEmpty(imsi)) {
            return false;
        }

        return imsi.startsWith("46003")
            || imsi.startsWith("46005")
            || imsi.startsWith("46011");
    }

    public boolean isChinaTelecom(String imsi) {
        if (TextUtils.isEmpty(imsi)) {
            return false;
        }

        if (imsi.startsWith("46004")) {
            return true;
        }

        return imsi.startsWith("46000")
            || imsi.startsWith("46002")
            || imsi.startsWith("46007");
    }

    /**
     * 判断当前运营商是否支持
     */
    public boolean isOperatorSupported(String imsi) {
        if (TextUtils.isEmpty(imsi)) {
            return false;
        }

        // The three prefix lists share no entries, so a string matches at most one group, and the
        // result is true only when that group's flag is on.
        boolean isTelecomSupported = isChinaTelecom(imsi) && SdkConfig.chinaTelecomEnabled;
        boolean isMobileSupported = isChinaMobile(imsi) && SdkConfig.chinaMobileEnabled;
        boolean isUnicomSupported = isChinaUnicom(imsi) && SdkConfig.chinaUnicomEnabled;

        return isTelecomSupported || isMobileSupported || isUnicomSupported;
    }
}
