/*
 * When a Timer fires this task, it reports a timeout through requester.handleFailure with code
 * 102507 and the given callback, passing null for the last two arguments.
 */
package com.cmic.sso.sdk.http;

import java.util.TimerTask;

class HttpRequesterTimeoutTask extends TimerTask {

    final HttpRequester requester;
    final ResultCallback callback;

    HttpRequesterTimeoutTask(HttpRequester requester, ResultCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void run() {
        requester.handleFailure("网络请求超时", Integer.valueOf("102507"), callback, null, null);
    }
}
