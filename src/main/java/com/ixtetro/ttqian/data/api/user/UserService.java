package com.ixtetro.ttqian.data.api.user;

import com.ixtetro.ttqian.data.network.ApiResponse;

import e.a.d_2;
import e.a.e_2;
import e.a.o;

import java.util.Map;

/**
 * Through UserApi these paths resolve under /tqir/tjtt/user/. The strings mix snake_case and
 * camelCase (setPushToken, phoneCode, verifyCode, retrievePw), so copy them exactly.
 */
public interface UserService {

    /**
     * LoginService declares the same "wx_login" and "mobile_login" paths, but there they resolve
     * under /shtj/.
     */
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

    @e_2
    @o("save_referer")
    a.a.e_2<ApiResponse> saveReferer(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("loginv2")
    a.a.e_2<ApiResponse> loginV2(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("register")
    a.a.e_2<ApiResponse> register(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("setPushToken")
    a.a.e_2<ApiResponse> setPushToken(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("reset_name")
    a.a.e_2<ApiResponse> resetName(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("edit")
    a.a.e_2<ApiResponse> editUser(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("phoneCode")
    a.a.e_2<ApiResponse> sendPhoneCode(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("verifyCode")
    a.a.e_2<ApiResponse> verifyCode(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("phone_change_psw")
    a.a.e_2<ApiResponse> changePhonePassword(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("retrievePw")
    a.a.e_2<ApiResponse> retrievePassword(
            @d_2 Map<String, String> options
    );

    @e_2
    @o("is_phone_registered")
    a.a.e_2<ApiResponse> isPhoneRegistered(
            @d_2 Map<String, String> options
    );


    @e_2
    @o("bind_phone")
    a.a.e_2<ApiResponse> bindPhone(
            @d_2 Map<String, String> options
    );
}
