/*
 * Describes one income entry: a description, a money amount noted as a gold count, an rp value, a
 * sand count, a time string and an int income type. The fields are public, so callers can bypass
 * the setters.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class IncomeRecord implements IJsonable {
    public String desc;
    // 金币数
    public float money;
    /**
     * A float like money, so a value such as 0.1 is stored only approximately; round before
     * display.
     */
    public float rp;
    // 沙子数量
    public int sand;

    /**
     * Kept as a raw string; nothing here parses or checks its format.
     */
    public String time;
    /**
     * 收益类型
     */
    public int type;

    public String getDesc() {
        return desc;
    }

    public float getMoney() {
        return money;
    }

    public float getRp() {
        return rp;
    }

    public int getSand() {
        return sand;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setRp(float rp) {
        this.rp = rp;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
