/*
 * Builds the form fields for API calls. The request object is turned into JSON by fastjson, passed
 * through NetUtil.lookupStringWithCode, and sent as params next to a token from IrDnaSdkHelper.
 * The base URL comes from getWebServerUrl.
 */
package com.ixtetro.ttqian.data.network;

import com.alibaba.fastjson.JSON;
import com.ixtetro.irdnasdk.IrDnaSdkHelper;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Function: 提供API调用的HttpClient
 */
public enum ApiClient {

    INSTANCE;
    private String devServerUrl = "http://192.168.0.108:8080";
    private String webServerUrl = WebServerIr;
    public static final String WebServerIr = "https://api.service.example";

    public String getWebServerUrl() {
        // A system property named ttq.server overrides the configured URL whenever it is set.
        return System.getProperty("ttq.server", webServerUrl);
    }


    public static Map<String, String> buildParams(Object request) {
        Map<String, String> params = new HashMap<>();
        params.put("params", encodeRequest(request));
        params.put("token", IrDnaSdkHelper.getKeyForLocale(8));
        return params;
    }


    public static String encodeRequest(Object request) {
        String jsonStr = JSON.toJSONString(request);
        String encodedStr = NetUtil.lookupStringWithCode(TtApplication.getAppContext(), jsonStr, 0);

        return encodedStr;
    }

}
