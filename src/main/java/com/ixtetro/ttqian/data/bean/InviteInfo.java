/*
 * Holds invite-related state: whether a binding already exists, the inviter string, the money and
 * sand gained from the invite, an int status for the invited user, and a list of TaskReward
 * entries. Fields are package-private with plain accessors.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class InviteInfo implements IJsonable {
    /**
     * A primitive, so it reads false until set; exposed through isAlready_bind.
     */
    boolean already_bind;
    /**
     * 邀请人 inviter
     */
    String inviter;
    /**
     * 我被邀请后获得的收益
     */
    float money;
    /**
     * 沙子数
     */
    int sand;
    /**
     * 被邀请人的状态
     */
    int status;
    /**
     * 被邀请后的任务列表
     */
    List<TaskReward> tasks;

    public String getInviter() {
        return inviter;
    }

    public float getMoney() {
        return money;
    }

    public int getSand() {
        return sand;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, which is null when setTasks was never called, so check
     * before iterating.
     */
    public List<TaskReward> getTasks() {
        return tasks;
    }

    public boolean isAlready_bind() {
        return already_bind;
    }

    public void setAlready_bind(boolean already_bind) {
        this.already_bind = already_bind;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    /**
     * money is a float while sand is an int, so only money can hold fractions.
     */
    public void setMoney(float money) {
        this.money = money;
    }

    public void setSand(int sand) {
        this.sand = sand;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTasks(List<TaskReward> tasks) {
        this.tasks = tasks;
    }
}
