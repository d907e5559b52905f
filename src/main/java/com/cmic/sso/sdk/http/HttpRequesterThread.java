/*
 * Runs one request on its own thread. When useWifi is true it calls requester.requestOverWifi;
 * otherwise it calls requestOverCellular with null as the fourth argument. The other three
 * arguments and the callback pass through unchanged, and results reach the caller through the
 * callback.
 */
package com.cmic.sso.sdk.http;

class HttpRequesterThread extends Thread {

    final HttpRequester requester;
    final boolean useWifi;
    final String firstArg;
    final String secondArg;
    final ResultCallback callback;
    final String lastArg;

    HttpRequesterThread(HttpRequester requester, boolean useWifi, String firstArg,
        String secondArg, ResultCallback callback, String lastArg) {
        this.requester = requester;
        this.useWifi = useWifi;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
        this.lastArg = lastArg;
    }

    @Override
    public void run() {
        LogUtils.info("HttpUtils", "使用wifi下取号？？？？？？？" + useWifi);
        if(useWifi){
            requester.requestOverWifi(firstArg, secondArg, callback, lastArg);
        } else {
            requester.requestOverCellular(firstArg, secondArg, callback, null, lastArg);
        }
    }
}
