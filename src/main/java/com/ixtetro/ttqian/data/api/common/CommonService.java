/*
 * Declares the common endpoints as form-encoded POSTs whose relative paths resolve against the
 * base URL CommonApi sets. Each entry of the field map becomes one form field.
 */
package com.ixtetro.ttqian.data.api.common;

import com.ixtetro.ttqian.data.network.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

/**
 * Each call returns a cold Observable of ApiResponse, and the request is sent only when something
 * subscribes to it.
 */
public interface CommonService {

    /**
     * 获取参数
     */
    @FormUrlEncoded
    @POST("get_params")
    io.reactivex.Observable<ApiResponse> getParams(@FieldMap Map<String, String> params);

    /**
     * 加载消息
     */
    @FormUrlEncoded
    @POST("load_messges")
    io.reactivex.Observable<ApiResponse> loadMessages(@FieldMap Map<String, String> params);

    /**
     * 获取最新版本信息
     */
    @FormUrlEncoded
    @POST("get_newest_version")
    io.reactivex.Observable<ApiResponse> getNewestVersion(@FieldMap Map<String, String> params);

    /**
     * 手机号认证
     */
    @FormUrlEncoded
    @POST("mobile_auth")
    io.reactivex.Observable<ApiResponse> mobileAuth(@FieldMap Map<String, String> params);

}
