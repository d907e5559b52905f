package com.ixtetro.ttqian.data.api.user;

import com.ixtetro.ttqian.data.network.ApiResponse;

import e.a.d_2;
import e.a.e_2;
import e.a.o;

import java.util.Map;

/**
 * Through LoginApi these paths resolve under /tqir/shtj/user/. UserService declares the same two
 * paths under /tjtt/.
 */
public interface LoginService {

    @e_2
    @o("wx_login")
    a.a.e_2<ApiResponse> loginWx(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("mobile_login")
    a.a.e_2<ApiResponse> loginMobile(
            @d_2 Map<String, String> options
    );
}
