package com.ixtetro.util;

import android.content.Context;

/**
 * Prepares the request JSON that the API clients send as their "params" field.
 */
public class NetUtil {

    /**
     * Passes the value on unchanged.
     */
    public static String lookupStringWithCode(Context context, String value, int code) {
        return value;
    }
}
