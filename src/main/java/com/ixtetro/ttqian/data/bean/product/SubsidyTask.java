package com.ixtetro.ttqian.data.bean.product;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * One step of the 0-yuan purchase subsidy. status is one of the TASK_STATUS_ values from the
 * server or one of the LOCAL_STATUS_ values the app keeps for it; price is the amount the step
 * brings.
 */
public class SubsidyTask implements IJsonable {

    /** Not started. */
    public static final int TASK_STATUS_NONE = 0;
    /** Done. */
    public static final int TASK_STATUS_DONE = 1;
    /** Done, and the whole subsidy with it. */
    public static final int TASK_STATUS_ALL_DONE = 2;
    /** Given up. */
    public static final int TASK_STATUS_ABANDON = 3;
    /** Waiting for the mentor. */
    public static final int LOCAL_STATUS_MENTOR_WAITING = 4;
    /** Done, its result not to be shown again. */
    public static final int LOCAL_STATUS_DONE_NOT_SHOW = 5;
    /** The step in progress. */
    public static final int LOCAL_STATUS_ING = 6;

    int id;
    int status;
    double price;
    String title;
    String remarks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
