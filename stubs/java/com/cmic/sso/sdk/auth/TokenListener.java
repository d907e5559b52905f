// Stand-in for the China Mobile one-click login SDK's TokenListener: receives the token answer as JSON
// (resultCode 103000 with openId on success).
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {

    void onGetTokenComplete(JSONObject result);
}
