/*
 * Extends FilmPost with the fields of one entry in FilmPage.film_reviews. It adds id, name,
 * country, year, labels, reason, a long time, counters, vote flags and the linked film_id. Author,
 * intro, poster and state still come from the parent class.
 */
package com.ixtetro.funny.model;

import java.util.List;

public class FilmRecommend extends FilmPost {

    /**
     * Named constants 0 and 1 for callers; this class itself stores recommend as a plain int.
     */
    public static final int STATUS_NOT_RECOMMEND = 0;
    public static final int STATUS_RECOMMEND = 1;

    long id;
    String name;
    String country;
    /**
     * Kept as a String, so no numeric parsing or range check happens here.
     */
    String year;
    List<String> labels;
    String reason;
    /**
     * Stored as a long, unlike the Date time fields in Post and Comment.
     */
    long time;
    int type;
    int recommend;
    int up;
    int down;
    int comment;
    int view;
    int lang;
    long modifier;
    long film_id;
    /**
     * Hides FilmPost.category, so a FilmRecommend has two category fields and the overridden
     * accessors below touch only this one.
     */
    int category;
    /**
     * upped and downed are flags kept separately from the up and down counts; setting one does not
     * change the other.
     */
    boolean upped;
    boolean downed;

    /**
     * Overridden so that code holding a FilmPost reference still reads the subclass field.
     */
    @Override
    public int getCategory() {
        return category;
    }

    public int getComment() {
        return comment;
    }

    public String getCountry() {
        return country;
    }

    public int getDown() {
        return down;
    }

    public long getFilm_id() {
        return film_id;
    }

    public long getId() {
        return id;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getLang() {
        return lang;
    }

    public long getModifier() {
        return modifier;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public int getRecommend() {
        return recommend;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUp() {
        return up;
    }

    public int getView() {
        return view;
    }

    public String getYear() {
        return year;
    }

    public boolean isDowned() {
        return downed;
    }

    public boolean isUpped() {
        return upped;
    }

    /**
     * Writes only this class's field, so FilmPost.category keeps its default unless something sets
     * it directly.
     */
    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDown(int down) {
        this.down = down;
    }

    public void setDowned(boolean downed) {
        this.downed = downed;
    }

    public void setFilm_id(long film_id) {
        this.film_id = film_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLang(int lang) {
        this.lang = lang;
    }

    public void setModifier(long modifier) {
        this.modifier = modifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setUpped(boolean upped) {
        this.upped = upped;
    }

    public void setView(int view) {
        this.view = view;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
