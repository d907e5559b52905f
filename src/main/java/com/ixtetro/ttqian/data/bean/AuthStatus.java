/*
 * Wraps a single boolean auth flag behind a getter and setter; it stays false until setAuth stores
 * true.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class AuthStatus implements IJsonable {
    boolean auth;

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
