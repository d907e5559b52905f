package com.ixtetro.ttqian.data.bean;

/**
 * No setters exist, so values stay false and 0 unless the fields are written directly.
 */
public class WithdrawValue {
    boolean flagged;
    int     value;

    public boolean isFlagged() {
        return flagged;
    }

    public int getValue() {
        return value;
    }
}
