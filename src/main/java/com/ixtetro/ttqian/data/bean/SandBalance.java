/*
 * Holds a balance snapshot: sand and bigSand counts, a float umoney, and two flags, big and
 * withDraw. Each is read and written through plain accessors, with no cross-checks between the
 * flags and the counts.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class SandBalance implements IJsonable {

    boolean big;
    int     bigSand;
    int     sand;
    /**
     * umoney is a float here, while WithdrawInfo and WithdrawRecord hold umoney as a double, so
     * moving values into this field can lose precision.
     */
    float   umoney;
    boolean withDraw;

    public int getBigSand() {
        return bigSand;
    }

    public int getSand() {
        return sand;
    }

    public float getUmoney() {
        return umoney;
    }

    public boolean isBig() {
        return big;
    }

    public boolean isWithDraw() {
        return withDraw;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public void setBigSand(int bigSand) {
        this.bigSand = bigSand;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }

    public void setUmoney(float umoney) {
        this.umoney = umoney;
    }

    public void setWithDraw(boolean withDraw) {
        this.withDraw = withDraw;
    }
}
