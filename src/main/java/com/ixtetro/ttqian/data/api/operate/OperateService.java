/*
 * Declares the single operate endpoint as a form-encoded POST that returns an Observable of
 * ApiResponse, sent on subscription.
 */
package com.ixtetro.ttqian.data.api.operate;

import com.ixtetro.ttqian.data.network.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface OperateService {

    /**
     * 获取红包
     */
    @FormUrlEncoded
    @POST("get_red_packet")
    io.reactivex.Observable<ApiResponse> getRedPacket(@FieldMap Map<String, String> params);

}
