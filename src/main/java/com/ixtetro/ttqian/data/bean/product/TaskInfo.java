/*
 * Groups a product, its list of subsidy tasks, an amount and a completion flag into one
 * JSON-convertible bean. Callers reach the nested Product and task list through the getters.
 */
package com.ixtetro.ttqian.data.bean.product;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class TaskInfo implements IJsonable {
    double umoney;
    Product product;
    /**
     * Stays null until setTasks is called. getTasks hands back this same list object, so changes a
     * caller makes to it show up here.
     */
    List<SubsidyTask> tasks;
    /**
     * Defaults to false until setDone is called.
     */
    boolean done;

    public Product getProduct() {
        return product;
    }

    public List<SubsidyTask> getTasks() {
        return tasks;
    }

    public double getUmoney() {
        return umoney;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setTasks(List<SubsidyTask> tasks) {
        this.tasks = tasks;
    }

    public void setUmoney(double umoney) {
        this.umoney = umoney;
    }
}
