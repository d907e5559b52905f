package com.ixtetro.ttqian.data.bean;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's EventBus message. id tells the receivers what happened; object carries the value
 * that goes with it (a count, a bitmap, a flag) and extra a second one, such as a file path.
 */
public class Event {

    /** The task list changed and should be loaded again. */
    public static final int EVENT_UPDATE_TASK = 1026;
    /** Start the newcomer task flow. */
    public static final int EVENT_NEWBIE_TASK = 1013;

    int id;
    Object object;
    Object extra;

    public Event() {
    }

    public Event(int id) {
        this.id = id;
    }

    public Event(int id, Object object) {
        this.id = id;
        this.object = object;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Posts this event on the default EventBus.
     */
    public void send() {
        EventBus.getDefault().post(this);
    }
}
