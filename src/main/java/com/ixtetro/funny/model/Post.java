/*
 * Bean for a user post, which FeedItem uses for category 5. It holds id, author, Date time, text,
 * pictures as strings, comment and up counters, category, state, type and an upped flag.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Date;
import java.util.List;

public class Post implements IJsonable {

    long id;
    Author author;
    Date time;
    String content;
    /**
     * Plain strings, unlike FilmPart's MediaItem pictures; null until set.
     */
    List<String> pics;
    int comment;
    int up;
    /**
     * Separate from FeedItem.category, but transformRecommendData parses the whole element into
     * Post, so the element's category key also fills this field.
     */
    int category;
    int state;
    int type;
    /**
     * Kept apart from the up counter; setUpped does not adjust up.
     */
    boolean upped;

    public Author getAuthor() {
        return author;
    }

    public int getCategory() {
        return category;
    }

    public int getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getState() {
        return state;
    }

    public Date getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getUp() {
        return up;
    }

    public boolean isUpped() {
        return upped;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTime(Date time) {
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
}
