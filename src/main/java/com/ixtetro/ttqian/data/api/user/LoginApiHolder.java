/*
 * Holds the single LoginApi, created when getInstance first loads this class.
 */
package com.ixtetro.ttqian.data.api.user;

class LoginApiHolder {
    static final LoginApi instance = new LoginApi();
}
