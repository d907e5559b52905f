/*
 * Wraps a single sand integer, which stays 0 until setSand is called.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class SandBean implements IJsonable {

    int sand;

    public int getSand() {
        return sand;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }
}
