/*
 * Pairs a string id with a long showTime. equals and hashCode are not overridden, so two records
 * with the same id are distinct objects in sets and maps.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class ShowRecord implements IJsonable {
    private String id;
    /**
     * A primitive long that reads 0 until set.
     */
    private long showTime;

    public String getId() {
        return id;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
