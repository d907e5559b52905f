/*
 * The request methods a HttpRequest can carry; only GET changes how the request URL is built.
 */
package com.miui.zeus.utils.http;

public enum HttpMethod {
    POST,
    GET
}
