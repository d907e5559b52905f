/*
 * Delivers the outcome of a request: onSuccess with the response body and an api string, or
 * onError with a string code and message, such as "102102".
 */
package com.cmic.sso.sdk.http;

public interface ResultCallback {

    void onSuccess(String responseData, String api);

    void onError(String errCode, String errMsg);

}
