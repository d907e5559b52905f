/*
 * Class initialization creates the one CommonApi on the first getInstance call.
 */
package com.ixtetro.ttqian.data.api.common;

class CommonApiHolder {
    static final CommonApi instance = new CommonApi();
}
