package com.ixtetro.ttqian.data.api.common;

import com.ixtetro.ttqian.data.network.ApiResponse;

import e.a.d_2;
import e.a.e_2;
import e.a.o;

import java.util.Map;

/**
 * Each method takes the map from ApiClient.buildParams. The endpoint strings are server names, so
 * keep them exactly as written.
 */
public interface CommonService {

    /**
     * 获取参数
     */
    @e_2
    @o("get_params")
    a.a.e_2<ApiResponse> getParams(@d_2 Map<String, String> params);

    /**
     * 加载消息
     */
    @e_2
    @o("load_messges")
    a.a.e_2<ApiResponse> loadMessages(@d_2 Map<String, String> params);

    /**
     * 获取最新版本信息
     */
    @e_2
    @o("get_newest_version")
    a.a.e_2<ApiResponse> getNewestVersion(@d_2 Map<String, String> params);

    /**
     * 手机号认证
     */
    @e_2
    @o("mobile_auth")
    a.a.e_2<ApiResponse> mobileAuth(@d_2 Map<String, String> params);

}
