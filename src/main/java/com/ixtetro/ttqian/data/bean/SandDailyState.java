/*
 * Tracks daily sand state: the current sand total, the last request time, the last successful
 * fetch time in milliseconds, an average rate, yesterday's umoney and a flag for showing a dialog.
 * isNeedGetYsdSandsUmoneyInfo uses the two timestamps and the fixed hours 7, 11 and 19 to decide
 * whether a new fetch is due. Callers must keep lastGetTime and lastGetSuccessTime updated for
 * that check to move on.
 */
package com.ixtetro.ttqian.data.bean;

import android.text.format.DateUtils;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Calendar;

public class SandDailyState implements IJsonable {
    /**
     * Hours of the local day at which a fetch becomes due; each one is checked against today's
     * date.
     */
    public static final int[] GET_TIME_HOUR = {7, 11, 19};

    // 当前拥有的总金沙
    int sands;
    // ==================== ysd_sands_umoney_info 数据结构字段 ======= begin
    // 上次请求时间
    long lastGetTime;
    // 上次成功获取的时间
    long lastGetSuccessTime;
    // 兑换率
    float average;
    // 昨日收益
    float umoney;
    // ==================== ysd_sands_umoney_info 数据结构字段 ======= end
    boolean needShowDialog;

    public float getAverage() {
        return average;
    }

    public long getLastGetSuccessTime() {
        return lastGetSuccessTime;
    }

    public long getLastGetTime() {
        return lastGetTime;
    }

    public int getSands() {
        return sands;
    }

    public float getUmoney() {
        return umoney;
    }

    /**
     * Returns false once a fetch succeeded today. Otherwise it returns true if any hour in
     * GET_TIME_HOUR has passed today with no request since it. At 12:30, with lastGetTime at 20:00
     * the day before, the 7:00 point passed and lastGetTime is earlier, so it returns true. With
     * lastGetTime at 11:05 today, neither 7:00 nor 11:00 qualifies and 19:00 has not come, so it
     * returns false. Before 7:00 it is always false. Because lastGetTime starts at 0, it is
     * earlier than every checkpoint.
     */
    public boolean isNeedGetYsdSandsUmoneyInfo() {
        if (DateUtils.isToday(lastGetSuccessTime)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // 已过某个获取时点且该时点之后尚未请求过
        for (int hour : GET_TIME_HOUR) {
            // Reuses one Calendar: each pass overwrites the hour and zeroes the smaller fields but
            // keeps today's date, so each pass tests today at that hour.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (now >= calendar.getTimeInMillis() && lastGetTime < calendar.getTimeInMillis()) {
                return true;
            }
        }
        return false;
    }

    public boolean isNeedShowDialog() {
        return needShowDialog;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setLastGetSuccessTime(long lastGetSuccessTime) {
        this.lastGetSuccessTime = lastGetSuccessTime;
    }

    public void setLastGetTime(long lastGetTime) {
        this.lastGetTime = lastGetTime;
    }

    public void setNeedShowDialog(boolean needShowDialog) {
        this.needShowDialog = needShowDialog;
    }

    public void setSands(int sands) {
        this.sands = sands;
    }

    public void setUmoney(float umoney) {
        this.umoney = umoney;
    }

}
