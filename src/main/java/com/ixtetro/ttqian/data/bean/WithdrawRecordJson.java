/*
 * Holds the same six fields as WithdrawRecord, but keeps time as a String and money and umoney as
 * floats, with plain getters and setters and no parsing or validation.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class WithdrawRecordJson implements IJsonable {

    String account;

    String fail_msg;

    /**
     * A float holds about seven significant digits, so a value such as 12345.678 may not
     * round-trip exactly.
     */
    float money;

    int status;

    /**
     * time stays raw text; nothing here converts it to a Date, so format handling falls on whoever
     * reads it.
     */
    String time;

    float umoney;

    public String getAccount() {
        return account;
    }

    public String getFail_msg() {
        return fail_msg;
    }

    public float getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public float getUmoney() {
        return umoney;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFail_msg(String fail_msg) {
        this.fail_msg = fail_msg;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUmoney(float umoney) {
        this.umoney = umoney;
    }
}
