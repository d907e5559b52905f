/*
 * Holds one apprentice entry (apprenticeCount, name, portrait, totalTribute and user_id) behind
 * plain getters and setters that store values as given, with no validation and no derived values.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class Apprentice implements IJsonable {

    int apprenticeCount;
    String name;
    String portrait;
    /**
     * totalTribute is a float, so fractional or very large totals carry single-precision rounding.
     */
    float totalTribute;

    long user_id;

    public int getApprenticeCount() {
        return apprenticeCount;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public float getTotalTribute() {
        return totalTribute;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setApprenticeCount(int apperticeCount) {
        this.apprenticeCount = apperticeCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setTotalTribute(float totalTribute) {
        this.totalTribute = totalTribute;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
