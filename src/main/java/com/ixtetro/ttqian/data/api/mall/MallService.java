/*
 * Declares the mall endpoints as form-encoded POSTs. Each relative path resolves against the base
 * URL MallApi sets, and each field map entry becomes one form field. Retrofit rejects a null map,
 * or a null key or value inside it.
 */
package com.ixtetro.ttqian.data.api.mall;

import com.ixtetro.ttqian.data.network.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

/**
 * Every method returns a cold Observable of ApiResponse. Calling it only prepares the request, and
 * subscribing sends it.
 */
public interface MallService {

    /**
     * 保存淘宝订单号
     */
    @FormUrlEncoded
    @POST("save_taobao_ids")
    io.reactivex.Observable<ApiResponse> saveTaobaoIds(@FieldMap Map<String, String> params);

    /**
     * 获取签名
     */
    @FormUrlEncoded
    @POST("get_sign")
    io.reactivex.Observable<ApiResponse> getSign(@FieldMap Map<String, String> params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("cancel_order")
    io.reactivex.Observable<ApiResponse> cancelOrder(@FieldMap Map<String, String> params);

    /**
     * 获取订单支付状态
     */
    @FormUrlEncoded
    @POST("get_order_pay_status")
    io.reactivex.Observable<ApiResponse> getOrderPayStatus(@FieldMap Map<String, String> params);

    /**
     * 获取用户 sand
     */
    @FormUrlEncoded
    @POST("get_user_sand")
    io.reactivex.Observable<ApiResponse> getUserSand(@FieldMap Map<String, String> params);

    /**
     * 获取提现信息
     */
    @FormUrlEncoded
    @POST("get_withdraw_info")
    io.reactivex.Observable<ApiResponse> getWithdrawInfo(@FieldMap Map<String, String> params);

    /**
     * 获取京东商品的优惠券
     */
    @FormUrlEncoded
    @POST("get_jd_coupons")
    io.reactivex.Observable<ApiResponse> getJdCoupons(@FieldMap Map<String, String> params);

}
