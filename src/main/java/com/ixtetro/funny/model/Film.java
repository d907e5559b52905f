/*
 * Data holder for a film, filled and read only through its accessors. show_time keeps the release
 * time as text, while time is a separate numeric value. labels stays null until it is set, so
 * callers must check it before iterating.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;
import java.util.List;

/**
 * A film as referenced by reviews, videos and shares. score is out of 10.
 */
public class Film implements IJsonable {

    long id;
    String name;
    /** 海报url */
    String poster;
    float score;
    /** 上映时间 */
    String show_time;
    long time;
    List<String> labels;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this Film.
     */
    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
