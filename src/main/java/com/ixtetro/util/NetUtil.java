// Stands in for the app's request encoder, which is not in the tree: no encoding of the protocol is known, so the
// request JSON is passed on unchanged.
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
