/*
 * Bean describing one film for a detail view: id, name, poster media, intro, Date time, three
 * scores, four counters, labels, cast as Celebrity items, resource links and a favorite flag.
 * Accessors only store and return fields, and nothing is validated or derived. The list getters
 * hand back the stored list itself, so changes made through them alter this object.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Date;
import java.util.List;

public class FilmDetail implements IJsonable {

    long id;
    String name;
    MediaItem poster;
    String intro;

    Date time;

    /**
     * db_score and imdb_score are floats while rt_score is an int, so the last holds only whole
     * values.
     */
    float db_score;
    float imdb_score;
    int rt_score;

    /**
     * Plain int counters with no range checks; each starts at 0 when never set.
     */
    int length;
    int comment;
    int view;
    int up;

    List<String> labels;
    List<Celebrity> stars;
    /**
     * Each ResourceLink pairs a link string with a pass string.
     */
    List<ResourceLink> resource;

    /**
     * Defaults to false; isFavorite follows the JavaBeans is-prefix for a boolean property.
     */
    boolean favorite;

    public int getComment() {
        return comment;
    }

    public float getDb_score() {
        return db_score;
    }

    public long getId() {
        return id;
    }

    public float getImdb_score() {
        return imdb_score;
    }

    public String getIntro() {
        return intro;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public MediaItem getPoster() {
        return poster;
    }

    public List<ResourceLink> getResource() {
        return resource;
    }

    public int getRt_score() {
        return rt_score;
    }

    public List<Celebrity> getStars() {
        return stars;
    }

    public Date getTime() {
        return time;
    }

    public int getUp() {
        return up;
    }

    public int getView() {
        return view;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setDb_score(float db_score) {
        this.db_score = db_score;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImdb_score(float imdb_score) {
        this.imdb_score = imdb_score;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoster(MediaItem poster) {
        this.poster = poster;
    }

    public void setResource(List<ResourceLink> resource) {
        this.resource = resource;
    }

    public void setRt_score(int rt_score) {
        this.rt_score = rt_score;
    }

    /**
     * Stores the caller's list reference without copying, so the caller's later edits show through
     * getStars.
     */
    public void setStars(List<Celebrity> stars) {
        this.stars = stars;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setView(int view) {
        this.view = view;
    }
}
