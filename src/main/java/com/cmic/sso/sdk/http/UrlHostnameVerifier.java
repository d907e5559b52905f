package com.cmic.sso.sdk.http;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A host passes only if it appears in the stored URL and the platform default verifier also
 * accepts it.
 */
class UrlHostnameVerifier implements HostnameVerifier {

    private String url = null;

    public UrlHostnameVerifier(String url) {
        super();
        this.url = url;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        LogUtils.debug("HttpUtils", "---certificate host name: " + host);
        LogUtils.debug("HttpUtils", "---server url: " + url);
        // An empty or null URL rejects every host.
        return !TextUtils.isEmpty(url) && url.contains(host)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
