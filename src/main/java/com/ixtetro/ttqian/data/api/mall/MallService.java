package com.ixtetro.ttqian.data.api.mall;

import com.ixtetro.ttqian.data.network.ApiResponse;

import e.a.d_2;
import e.a.e_2;
import e.a.o;

import java.util.Map;

/**
 * Each method takes the map built by ApiClient.buildParams in MallApi. An endpoint string is the
 * only link between a method and its route, so keep each one exact.
 */
public interface MallService {

    /**
     * 保存淘宝订单号
     */
    @e_2
    @o("save_taobao_ids")
    a.a.e_2<ApiResponse> saveTaobaoIds(@d_2 Map<String, String> params);

    /**
     * 获取签名
     */
    @e_2
    @o("get_sign")
    a.a.e_2<ApiResponse> getSign(@d_2 Map<String, String> params);

    /**
     * 取消订单
     */
    @e_2
    @o("cancel_order")
    a.a.e_2<ApiResponse> cancelOrder(@d_2 Map<String, String> params);

    /**
     * 获取订单支付状态
     */
    @e_2
    @o("get_order_pay_status")
    a.a.e_2<ApiResponse> getOrderPayStatus(@d_2 Map<String, String> params);

    /**
     * 获取用户 sand
     */
    @e_2
    @o("get_user_sand")
    a.a.e_2<ApiResponse> getUserSand(@d_2 Map<String, String> params);

    /**
     * 获取提现信息
     */
    @e_2
    @o("get_withdraw_info")
    a.a.e_2<ApiResponse> getWithdrawInfo(@d_2 Map<String, String> params);

}
