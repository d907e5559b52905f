/*
 * As a thread's uncaught-exception handler, it turns any exception that escapes the thread into
 * callback.onError with the fixed code "102102" and a network-error message, then prints the stack
 * trace.
 */
package com.cmic.sso.sdk.http;

class HttpRequesterExceptionHandler implements Thread.UncaughtExceptionHandler {

    final HttpRequester requester;
    final ResultCallback callback;

    HttpRequesterExceptionHandler(HttpRequester requester, ResultCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        callback.onError("102102", "网络异常");
        e.printStackTrace();
    }
}
