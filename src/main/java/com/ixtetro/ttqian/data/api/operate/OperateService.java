package com.ixtetro.ttqian.data.api.operate;

import com.ixtetro.ttqian.data.network.ApiResponse;

import e.a.d_2;
import e.a.e_2;
import e.a.o;

import java.util.Map;

/**
 * Takes the map built by ApiClient.buildParams in OperateApi.
 */
public interface OperateService {

    /**
     * 获取红包
     */
    @e_2
    @o("get_red_packet")
    a.a.e_2<ApiResponse> getRedPacket(@d_2 Map<String, String> params);

}
