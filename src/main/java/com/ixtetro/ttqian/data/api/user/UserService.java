/*
 * Declares the form-encoded POST endpoints that UserApi calls for login, registration, referer,
 * push token, profile, phone code and password actions. Each takes a map of form fields and
 * returns an Observable of ApiResponse, with paths resolved against the base URL that UserApi
 * gives Retrofit.
 */
package com.ixtetro.ttqian.data.api.user;

import com.ixtetro.ttqian.data.network.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface UserService {

    @FormUrlEncoded
    @POST("wx_login")
    io.reactivex.Observable<ApiResponse> loginWx(
            @FieldMap Map<String, String> options
    );

    /**
     * LoginService declares this too, and the two reach different server routes only through their
     * Retrofit base URLs.
     */
    @FormUrlEncoded
    @POST("mobile_login")
    io.reactivex.Observable<ApiResponse> loginMobile(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("save_referer")
    io.reactivex.Observable<ApiResponse> saveReferer(
            @FieldMap Map<String, String> options
    );

    /**
     * The path is lowercase loginv2 even though the method is loginV2, because the string, not the
     * method name, decides the route.
     */
    @FormUrlEncoded
    @POST("loginv2")
    io.reactivex.Observable<ApiResponse> loginV2(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("register")
    io.reactivex.Observable<ApiResponse> register(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("setPushToken")
    io.reactivex.Observable<ApiResponse> setPushToken(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("reset_name")
    io.reactivex.Observable<ApiResponse> resetName(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("edit")
    io.reactivex.Observable<ApiResponse> editUser(
            @FieldMap Map<String, String> options
    );

    /**
     * Paths here mix camelCase and snake_case, and the server matches each exactly as written.
     */
    @FormUrlEncoded
    @POST("phoneCode")
    io.reactivex.Observable<ApiResponse> sendPhoneCode(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("verifyCode")
    io.reactivex.Observable<ApiResponse> verifyCode(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("phone_change_psw")
    io.reactivex.Observable<ApiResponse> changePhonePassword(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("retrievePw")
    io.reactivex.Observable<ApiResponse> retrievePassword(
            @FieldMap Map<String, String> options
    );

    @FormUrlEncoded
    @POST("is_phone_registered")
    io.reactivex.Observable<ApiResponse> isPhoneRegistered(
            @FieldMap Map<String, String> options
    );


    /**
     * Receives user_id, phone and code from UserApi.bindPhone, the same phone and code pair that
     * verifyCode sends without an id.
     */
    @FormUrlEncoded
    @POST("bind_phone")
    io.reactivex.Observable<ApiResponse> bindPhone(
            @FieldMap Map<String, String> options
    );
}
