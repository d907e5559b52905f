package com.ixtetro.ttqian.utils;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

/**
 * One-key phone login through the China Mobile sign-in SDK: asks it for the token of the SIM's
 * number. The answer (resultCode 103000 with openId on success) goes to the listener.
 */
public class PhoneAuthHelper {

    private static final String APP_ID = "YOUR_CMCC_APP_ID";
    private static final String APP_KEY = "YOUR_CMCC_APP_KEY";

    private static PhoneAuthHelper instance;

    private PhoneAuthHelper() {
    }

    public static synchronized PhoneAuthHelper getInstance() {
        if (instance == null) {
            instance = new PhoneAuthHelper();
        }
        return instance;
    }

    public void fetchToken(Context context, TokenListener listener) {
        AuthnHelper.getInstance(context.getApplicationContext()).loginAuth(APP_ID, APP_KEY, listener);
    }
}
