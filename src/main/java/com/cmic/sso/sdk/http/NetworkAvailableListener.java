/*
 * Callback given to NetworkHelper.bindNetwork, which calls it with the network to use.
 */
package com.cmic.sso.sdk.http;

import android.net.Network;

public interface NetworkAvailableListener {
    void onNetworkAvailable(Network network);
}
