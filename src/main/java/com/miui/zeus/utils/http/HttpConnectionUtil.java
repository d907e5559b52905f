/*
 * Opens HttpURLConnections with fixed 2-second connect and read timeouts. It uses them to probe a
 * URL's content length, to follow redirects for a GET that carries caller headers, and to map a
 * URL to a file in the app cache directory. Every connection comes from openConnection2, so the
 * timeouts apply to the first request, to each retry and to each redirect hop alike.
 */
package com.miui.zeus.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.log.Logger;
import com.miui.zeus.utils.StorageUtil;
import com.miui.zeus.utils.download.FileNameUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class HttpConnectionUtil {

    private static final String TAG = "HttpConnectionUtil";

    //Connect and read timeout in milliseconds
    private static final int TIMEOUT_MS = 2000;
    //Max number of redirects or retries
    private static final int MAX_REDIRECTS = 5;

    /**
     * 获取指定url的内容大小，获取失败时最多重试5次
     */
    public static int getContentLength(String str) throws IOException {
        // The first connection is sent as HEAD. While the length reads -1, the URL is reopened up
        // to five more times, and each fresh connection uses the default method. The length of the
        // last opened connection is returned, so a URL that never reports a length still yields
        // -1.
        HttpURLConnection connection = openConnection2(str);
        connection.setRequestMethod("HEAD");
        int contentLength = connection.getContentLength();
        int redirects = 0;
        while (contentLength == -1 && redirects < MAX_REDIRECTS) {
            connection = openConnection2(str);
            contentLength = connection.getContentLength();
            redirects++;
        }
        return connection.getContentLength();
    }

    /**
     * Returns null when either the cache directory or the file name derived from the URL is empty;
     * otherwise the file sits directly in the cache directory. The file itself is not created
     * here.
     */
    public static File getCacheFile(Context context, String str) {
        String cacheDir = StorageUtil.getCacheDir(context);
        String fileName = FileNameUtil.getFileName(str);
        if (!TextUtils.isEmpty(cacheDir) && !TextUtils.isEmpty(fileName))
            return new File(cacheDir, fileName);
        else return null;
    }

    /**
     * 请求指定的url并获取HttpURLConnection，最大重定向5次
     */
    public static HttpURLConnection requestGet(String str, Map<String, String> headers) throws IOException {
        // Null entries and headers with an empty name are skipped. The returned connection has
        // already been answered, so callers read its body directly; null means the final status
        // was neither 200 nor 206.
        HttpURLConnection connection = openConnection2(str);
        connection.setRequestMethod("GET");
        if (headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
            while (iterator != null && iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry == null) continue;
                String key = entry.getKey();
                String value = entry.getValue();
                if (TextUtils.isEmpty(key)) continue;
                connection.setRequestProperty(key, value);
            }
        }
        int redirects = 0;
        //3xx重定向
        while (connection.getResponseCode() / 100 == 3 && redirects < MAX_REDIRECTS) {
            // Each hop is a brand-new connection, so the caller headers must be applied again; the
            // Location value is used as given.
            connection = openConnection2(connection.getHeaderField("Location"));
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            redirects++;
        }
        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
            return connection;
        }
        Logger.error(TAG, "the http response code[" + responseCode + "] is error.");
        return null;
    }

    /**
     * Creating the connection does not contact the server; the request goes out on the first call
     * that needs a response, such as getContentLength or getResponseCode.
     */
    private static HttpURLConnection openConnection2(String str) throws IOException {
        HttpURLConnection localHttpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        localHttpURLConnection.setConnectTimeout(TIMEOUT_MS);
        localHttpURLConnection.setReadTimeout(TIMEOUT_MS);
        return localHttpURLConnection;
    }

}
