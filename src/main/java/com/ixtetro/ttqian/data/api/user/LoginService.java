/*
 * Declares the two form-encoded POST login endpoints that LoginApi calls. Each takes a map of form
 * fields and returns an Observable of ApiResponse.
 */
package com.ixtetro.ttqian.data.api.user;

import com.ixtetro.ttqian.data.network.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface LoginService {

    @FormUrlEncoded
    @POST("wx_login")
    io.reactivex.Observable<ApiResponse> loginWx(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("mobile_login")
    io.reactivex.Observable<ApiResponse> loginMobile(
            @FieldMap Map<String, String> options
    );
}
