/*
 * Holds the server address and packs request payloads. buildParams turns any object into JSON with
 * fastjson, passes that string through NetUtil with code 0, and pairs it with a token from
 * IrDnaSdkHelper as the two form fields.
 */
package com.ixtetro.funny.remote.model;

import com.alibaba.fastjson.JSON;
import com.ixtetro.irdnasdk.IrDnaSdkHelper;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util.NetUtil;

import java.util.HashMap;
import java.util.Map;

public enum ApiConfig {
    INSTANCE;
    public final static String WebServerIr = "https://service.example";
    private String devServerUrl = "http://192.168.0.108:8090";
    private String serverUrl = ApiConfig.WebServerIr;

    public  static  Map<String, String> buildParams(Object clazz){
        Map<String, String> params = new HashMap<>();
        params.put("params" , sendJson(clazz));
        params.put("token" , IrDnaSdkHelper.getKeyForLocale(8));
        return params;
    }

    public static String sendJson(Object info){
        return NetUtil.lookupStringWithCode(TtApplication.getAppContext(), JSON.toJSONString(info) , 0);
    }

    public String getServerUrl() {
        // When the system property gifun.server is set, it overrides the configured URL.
        return System.getProperty("gifun.server", serverUrl);
    }
}
