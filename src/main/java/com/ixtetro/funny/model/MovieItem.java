/*
 * Describes a film clip post in the recommendation feed, and is built by fastjson from category 3
 * entries in RecommendItem. It extends FilmPost with the film id and a nested Film, the post id,
 * the comment, view and up counts, an upped flag, a playable url, a length string, a last play
 * position and a subtitle list. Each field is package-private and has a plain getter and setter.
 */
package com.ixtetro.funny.model;

import java.util.List;

public class MovieItem extends FilmPost {

    /**
     * 电影id
     */
    long film_id;

    /**
     * 评论个数
     */
    int comment;

    /**
     * 电影短片视频时长
     */
    String length;

    /**
     * post id
     */
    long id;

    /**
     * Nested film record, kept beside film_id; nothing here keeps the two in step.
     */
    Film film;

    int up;

    boolean upped;

    String url;

    int view;

    /**
     * Spelled as in its getter and setter, whose names set the bean property name.
     */
    int lastPlayPostion;

    /**
     * Elements are untyped, so the JSON mapper leaves them in generic form.
     */
    List<Object> subtitles;

    public int getComment() {
        return comment;
    }

    public Film getFilm() {
        return film;
    }

    public long getFilm_id() {
        return film_id;
    }

    public long getId() {
        return id;
    }

    public int getLastPlayPostion() {
        return lastPlayPostion;
    }

    public String getLength() {
        return length;
    }

    public List<Object> getSubtitles() {
        return subtitles;
    }

    public int getUp() {
        return up;
    }

    public String getUrl() {
        return url;
    }

    public int getView() {
        return view;
    }

    public boolean isUpped() {
        return upped;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setFilm(Film film) {
        this.film = film;
    }

    public void setFilm_id(long film_id) {
        this.film_id = film_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastPlayPostion(int lastPlayPostion) {
        this.lastPlayPostion = lastPlayPostion;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setSubtitles(List<Object> subtitles) {
        this.subtitles = subtitles;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setUpped(boolean upped) {
        this.upped = upped;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setView(int view) {
        this.view = view;
    }
}
