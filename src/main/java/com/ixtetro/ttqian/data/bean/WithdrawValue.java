package com.ixtetro.ttqian.data.bean;

/**
 * One withdraw amount of get_withdraw_info; flagged marks it as not available.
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

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
