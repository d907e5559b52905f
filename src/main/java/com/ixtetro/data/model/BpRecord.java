/*
 * Holds the readings of one measurement as plain fields, each with a getter and a setter, and has
 * no logic of its own. The setters store values as given, with no range checks, so anything that
 * grades or displays a record works on whatever numbers were set; measure_time counts milliseconds
 * since the epoch, not seconds.
 */
package com.ixtetro.data.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * One blood-pressure measurement.
 */
public class BpRecord implements IJsonable {

    /** systolic pressure */
    int sp;
    /** diastolic pressure */
    int dp;
    /** heart rate per minute */
    int beats;
    /** breaths per minute */
    int breath;
    /** blood oxygen in percent */
    int spo2;
    /** blood lipid */
    float lipidemia;
    /** health score */
    int health;
    /** epoch millis */
    long measure_time;

    /**
     * Fields are package-private, so code outside this package reaches them only through these
     * accessors.
     */
    public int getSp() {
        return sp;
    }

    public void setSp(int sp) {
        this.sp = sp;
    }

    public int getDp() {
        return dp;
    }

    public void setDp(int dp) {
        this.dp = dp;
    }

    public int getBeats() {
        return beats;
    }

    public void setBeats(int beats) {
        this.beats = beats;
    }

    public int getBreath() {
        return breath;
    }

    public void setBreath(int breath) {
        this.breath = breath;
    }

    public int getSpo2() {
        return spo2;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    public float getLipidemia() {
        return lipidemia;
    }

    public void setLipidemia(float lipidemia) {
        this.lipidemia = lipidemia;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public long getMeasure_time() {
        return measure_time;
    }

    public void setMeasure_time(long measure_time) {
        this.measure_time = measure_time;
    }
}
