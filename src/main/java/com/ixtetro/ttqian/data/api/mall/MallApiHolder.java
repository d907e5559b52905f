/*
 * Class initialization creates the one MallApi on the first getInstance call.
 */
package com.ixtetro.ttqian.data.api.mall;

class MallApiHolder {
    static final MallApi instance = new MallApi();
}
