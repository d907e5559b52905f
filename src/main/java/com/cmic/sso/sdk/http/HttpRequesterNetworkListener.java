/*
 * Receives a network from NetworkHelper.bindNetwork and stores it in the requester's network
 * field, so the requester holds the most recently offered network.
 */
package com.cmic.sso.sdk.http;

import android.net.Network;

class HttpRequesterNetworkListener implements NetworkAvailableListener {

    final HttpRequester requester;

    HttpRequesterNetworkListener(HttpRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onNetworkAvailable(Network network) {
        requester.network = network;
        LogUtils.debug("HttpUtils", "onAvailable");
    }
}
