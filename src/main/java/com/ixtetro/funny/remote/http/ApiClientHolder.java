/*
 * Holds the single FunnyApiClient, created when this class is first initialized.
 */
package com.ixtetro.funny.remote.http;

class ApiClientHolder {
    static final FunnyApiClient instance = new FunnyApiClient();
}
