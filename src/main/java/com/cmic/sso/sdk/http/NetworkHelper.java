/*
 * Process-wide singleton that obtains a cellular network with internet capability and hands it to
 * a listener. bindNetwork reuses the cached network while it is not marked lost and still reports
 * available. Otherwise it unregisters any earlier callback and requests a new network. The new
 * callback's onAvailable caches the network and notifies the listener, and its onLost marks the
 * network lost so the next call requests again. ipToInt and extractHost are standalone helpers.
 */
package com.cmic.sso.sdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkHelper {
    private static NetworkHelper instance;
    Network network;
    private ConnectivityManager.NetworkCallback networkCallback;
    public static ConnectivityManager connectivityManager;
    boolean networkLost;

    private NetworkHelper(Context context) {
        // The manager is kept in a static field but is set only here, so it is null until
        // getInstance has run once.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 将IP地址字符串转换为int类型
     */
    public static int ipToInt(String ip) {
        InetAddress address;
        try {
            address = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            return -1;
        }
        // 将IP地址转换为int类型
        byte[] bytes = address.getAddress();
        return ((bytes[3] & 0xFF) << 24) |
                ((bytes[2] & 0xFF) << 16) |
                ((bytes[1] & 0xFF) << 8) |
                (bytes[0] & 0xFF);
    }

    public static NetworkHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper(context);
                }
            }
        }
        return instance;
    }

    public static String extractHost(String url) {
        int schemeEnd = url.indexOf("://");
        if (schemeEnd > 0) {
            url = url.substring(schemeEnd + 3);
        }

        int pathStart = url.indexOf(':');
        if (pathStart >= 0) {
            url = url.substring(0, pathStart);
        }

        pathStart = url.indexOf('/');
        if (pathStart >= 0) {
            url = url.substring(0, pathStart);
        }

        int queryStart = url.indexOf('?');
        if (queryStart >= 0) {
            url = url.substring(0, queryStart);
        }

        return url;
    }

    public void bindNetwork(NetworkAvailableListener listener) {
        // Below API 21 the listener is never called and no network request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (network != null && !networkLost) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.isAvailable()) {
                listener.onNetworkAvailable(network);
                Log.e("HttpUtils", "reuse network: " + network.toString());
                return;
            }
        }
        if(networkCallback!=null){
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                e.printStackTrace();
                networkCallback=null;
            }
            Log.e("HttpUtils", "clear: ");
        }

        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network n) {
                network = n;
                listener.onNetworkAvailable(network);
                networkLost = false;
            }

            @Override
            public void onLost(Network n) {
                networkLost = true;
            }
        };

        // The request stays registered after the callback fires; only the unregister step above,
        // on a later call, releases it.
        connectivityManager.requestNetwork(request, networkCallback);
    }
}
