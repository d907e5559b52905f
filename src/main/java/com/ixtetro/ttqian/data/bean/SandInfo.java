/*
 * Wraps a single int sand count; the field is public and is 0 until set.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * 我的沙子信息
 */
public class SandInfo implements IJsonable {

    /**
     * 沙子数
     */
    public int sand;

    public int getSand() {
        return sand;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }

}
