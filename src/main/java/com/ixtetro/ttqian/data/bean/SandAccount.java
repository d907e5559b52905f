/*
 * Holds the extra and sand integers and the double rp for one account entry; DailySand wraps one
 * of these with a day number, and the accessors store values without validation.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class SandAccount implements IJsonable {
    int extra;
    double rp;
    int   sand;

    public int getExtra() {
        return extra;
    }

    public double getRp() {
        return rp;
    }

    public int getSand() {
        return sand;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setRp(double rp) {
        this.rp = rp;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }
}
