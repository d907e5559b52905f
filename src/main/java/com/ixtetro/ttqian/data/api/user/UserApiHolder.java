/*
 * Holds the single UserApi, which class initialization creates once on the first getInstance call.
 */
package com.ixtetro.ttqian.data.api.user;

class UserApiHolder {
    static final UserApi instance = new UserApi();
}
