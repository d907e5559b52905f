/*
 * Retrofit interface for form-encoded POST requests. The full URL is passed on each call, map
 * entries such as those from ApiClient.buildParams become the form fields, and the reply body
 * arrives as a String in an RxJava Observable.
 */
package com.ixtetro.ttqian.data.network;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST
    io.reactivex.Observable<String> postForm(@Url String url, @FieldMap Map<String, String> params);
}
