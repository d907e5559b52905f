/*
 * Holds a URL, a method, and ordered lists of query parameters and headers for one request. Host
 * and path are derived from the URL once, at creation, for use in request signing. getRequestUrl
 * appends the encoded parameters only for GET, while toString renders them unencoded for logging.
 */
package com.miui.zeus.utils.http;

import com.miui.zeus.log.Logger;
import com.miui.zeus.utils.codec.ParamEncoder;

import java.util.ArrayList;
import java.util.List;

public class HttpRequest {

    private static final String TAG = "HttpRequest";
    private String url;
    private String host;
    private String path;
    private HttpMethod method = HttpMethod.GET;
    private List<NameValuePair> params = new ArrayList<NameValuePair>();
    private List<NameValuePair> headers = new ArrayList<NameValuePair>();

    private HttpRequest(String str) {
        this.url = str;
        int index = this.url.indexOf("://");
        if (index >= 0) {
            String domain = this.url.substring(index + 3);
            index = domain.indexOf("/");

            host = domain.substring(0, index);
            path = domain.substring(index, domain.contains("?") ? domain.indexOf("?") : domain.length());
        }
    }

    public static HttpRequest create(String url) {
        try {
            return new HttpRequest(url);
        } catch (Exception e) {
            Logger.error(TAG, "Exception when building http request for " + url, e);
        }
        return null;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    /**
     * Only url changes; host and path keep the values parsed at creation, and those are what
     * signing uses.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void addParam(String name, String value) {
        params.add(new NameValuePair(name, value));
    }

    public void addHeader(String name, String value) {
        headers.add(new NameValuePair(name, value));
    }

    public HttpMethod getMethod() {
        return method;
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    public List<NameValuePair> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestUrl() {
        if (method == HttpMethod.GET) {
            String paramQuery = ParamEncoder.encode(params);
            String requestUrl = url;
            // A "?" is added only when missing. Otherwise the query is joined with "&" as needed.
            if (!requestUrl.contains("?")) {
                requestUrl += "?";
            } else if (paramQuery.length() > 0 && !requestUrl.endsWith("?") && !requestUrl.endsWith("&")) {
                requestUrl += "&";
            }
            requestUrl += paramQuery;
            return requestUrl;
        }
        // For POST the url is returned untouched; parameters are not added to it here.
        return url;
    }

    @Override
    public String toString() {
        // Names and values are joined raw, without ParamEncoder and regardless of method; any
        // exception falls back to the plain url.
        try {
            String paramQuery = "";
            boolean first = true;
            for (NameValuePair item : params) {
                if (first) first = false;
                else paramQuery += "&";
                paramQuery += item.getName() + "=" + item.getValue();
            }
            String requestUrl = url;
            if (!requestUrl.contains("?")) {
                requestUrl += "?";
            }
            requestUrl += paramQuery;
            return requestUrl;
        } catch (Exception e) {
        }
        return url;
    }

}
