/*
 * Reads five counters kept as ints in shared preferences under fixed keys, sends them as the event
 * payload of a report and returns the counter JSON. incrementCount raises one counter by one.
 * buildAndSendReport reads all five without clearing them. resetAuthFlags sets the same five keys
 * back to zero, so a caller that wants each report to cover only new events must reset after
 * sending.
 */
package com.cmic.sso.sdk.http;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class AuthReporter {

    public static JSONObject buildAndSendReport(Context context, Bundle bundle) {
        com.cmic.sso.sdk.model.auth.AuthPageCounts authendata = new com.cmic.sso.sdk.model.auth.AuthPageCounts();
        // Each counter defaults to 0 when its key has never been written and goes into the payload
        // as a decimal string, e.g. 3 becomes "3".
        authendata.setAuthPageCount("" + SharedPreferencesUtil.getInt(context, "AuthPage", 0));
        authendata.setLoginByAuthCount("" + SharedPreferencesUtil.getInt(context, "loginByAuth", 0));
        authendata.setPrivacyPageCount("" + SharedPreferencesUtil.getInt(context, "privacyPageInAuth", 0));
        authendata.setReturnByAuthCount("" + SharedPreferencesUtil.getInt(context, "returnByAuth", 0));
        authendata.setSwitchToSmsCount("" + SharedPreferencesUtil.getInt(context, "switch2SMS", 0));
        JSONObject authData = authendata.toJson();

        com.cmic.sso.sdk.report.ReportData baseRequestData = new com.cmic.sso.sdk.report.ReportData();
        baseRequestData.setDeviceId(DeviceInfoManager.getInstance(context).getDeviceId());
        baseRequestData.setNetworkType(NetworkUtil.getNetworkType(context) + "");

        // Both branches set an empty app name and an empty extra object. Only the app id differs:
        // it comes from the bundle's "appid" entry, or is "" when the bundle is null or lacks that
        // entry.
        if (null != bundle) {
            baseRequestData.setAppName("");
            baseRequestData.setAppId(bundle.getString("appid", ""));
            JSONObject tempbuffer = new JSONObject();
            baseRequestData.setExtra(tempbuffer);
        } else {
            baseRequestData.setAppName("");
            baseRequestData.setAppId("");
            JSONObject tempbuffer = new JSONObject();
            baseRequestData.setExtra(tempbuffer);
        }

        baseRequestData.setEventData(authData);
        // Start and end times are taken back to back just before sending, so they span only these
        // setter calls.
        baseRequestData.setStartTime(TimeUtil.now());
        baseRequestData.setSdkVersion("quick_login_android_5.3.3.180404");
        baseRequestData.setRequestId(SequenceGenerator.nextId());
        baseRequestData.setEndTime(TimeUtil.now());

        new com.cmic.sso.sdk.report.ReportSender().send(context, baseRequestData.toJson());
        return authData;
    }

    public static void resetAuthFlags(Context context) {
        SharedPreferencesUtil.putInt(context, "AuthPage", 0);
        SharedPreferencesUtil.putInt(context, "switch2SMS", 0);
        SharedPreferencesUtil.putInt(context, "returnByAuth", 0);
        SharedPreferencesUtil.putInt(context, "privacyPageInAuth", 0);
        SharedPreferencesUtil.putInt(context, "loginByAuth", 0);
    }

    public static void incrementCount(Context context, String key) {
        // This reads and then writes the value; a key with no stored value starts at 0, so the
        // first call stores 1.
        SharedPreferencesUtil.putInt(context, key, SharedPreferencesUtil.getInt(context, key, 0) + 1);
    }
}
