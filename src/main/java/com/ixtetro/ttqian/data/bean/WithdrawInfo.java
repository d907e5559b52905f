/*
 * Groups withdrawal figures: activity alongside activity_required, got, a double umoney, a typed
 * list of WithdrawValue amounts and two untyped lists. The fields are public as well as having
 * getters and setters, so they can be changed directly. No method checks values or copies lists;
 * the getters return the stored list references, so changes made through them affect this object.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class WithdrawInfo implements IJsonable {

    /**
     * accounts and withdraw_stage are List<Object>, so their element types are not checked at
     * compile time, and callers must cast each element.
     */
    public List<Object> accounts;
    public int activity;
    public int activity_required;
    public int got;
    public double umoney;
    /**
     * withdrawValue is the only list with a declared element type; any of the three lists is null
     * until it is set.
     */
    public List<WithdrawValue> withdrawValue;
    public List<Object> withdraw_stage;

    public List<Object> getAccounts() {
        return accounts;
    }

    public int getActivity() {
        return activity;
    }

    public int getActivity_required() {
        return activity_required;
    }

    public int getGot() {
        return got;
    }

    public double getUmoney() {
        return umoney;
    }

    public List<WithdrawValue> getWithdrawValue() {
        return withdrawValue;
    }

    public List<Object> getWithdraw_stage() {
        return withdraw_stage;
    }

    public void setAccounts(List<Object> accounts) {
        this.accounts = accounts;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setActivity_required(int activity_required) {
        this.activity_required = activity_required;
    }

    public void setGot(int got) {
        this.got = got;
    }

    public void setUmoney(double umoney) {
        this.umoney = umoney;
    }

    public void setWithdrawValue(List<WithdrawValue> withdrawValue) {
        this.withdrawValue = withdrawValue;
    }

    public void setWithdraw_stage(List<Object> withdraw_stage) {
        this.withdraw_stage = withdraw_stage;
    }
}
