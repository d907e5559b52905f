/*
 * Holds one task's reward record (amount, cnt, remarks and task_id) in private fields with plain
 * getters and setters; the ints default to 0 and remarks to null until set.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class TaskReward implements IJsonable {

    private int amount;

    private int cnt;

    private String remarks;

    /**
     * task_id is an int, while the user ids elsewhere in this package are long.
     */
    private int task_id;

    public int getAmount() {
        return amount;
    }

    public int getCnt() {
        return cnt;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
