/*
 * Pairs an int day with a SandAccount, leaving day at 0 and sand null until the setters run; the
 * account object is stored by reference, not copied.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class DailySand implements IJsonable {

    private int         day;
    private SandAccount sand;

    public int getDay() {
        return day;
    }

    public SandAccount getSand() {
        return sand;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSand(SandAccount sand) {
        this.sand = sand;
    }
}
