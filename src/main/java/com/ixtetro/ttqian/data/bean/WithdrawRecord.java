/*
 * Holds one withdrawal entry: account, failure message, money and umoney amounts, an integer
 * status and a Date time. Plain getters and setters store values as given; status codes are not
 * interpreted here.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Date;

public class WithdrawRecord implements IJsonable {

    private String account;

    private String fail_msg;

    /**
     * money and umoney are doubles, unlike the float pair in WithdrawRecordJson, so copying from
     * there widens without loss, but copying back narrows.
     */
    private double money;

    private int status;

    /**
     * The setter keeps the caller's Date object, so mutating that object later changes this
     * record.
     */
    private Date time;

    private double umoney;

    public String getAccount() {
        return account;
    }

    public String getFail_msg() {
        return fail_msg;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public Date getTime() {
        return time;
    }

    public double getUmoney() {
        return umoney;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFail_msg(String fail_msg) {
        this.fail_msg = fail_msg;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setUmoney(double umoney) {
        this.umoney = umoney;
    }
}
