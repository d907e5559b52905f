/*
 * Base bean for a film post with category, state, author, intro text and a poster kept as a plain
 * string; FilmRecommend extends it.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class FilmPost implements IJsonable {

    /**
     * FilmRecommend declares its own category field and overrides both accessors, so on that
     * subclass the accessors bypass this field.
     */
    int category;
    int state;
    Author author;
    String intro;
    String poster;

    public Author getAuthor() {
        return author;
    }

    public int getCategory() {
        return category;
    }

    public String getIntro() {
        return intro;
    }

    public String getPoster() {
        return poster;
    }

    public int getState() {
        return state;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setState(int state) {
        this.state = state;
    }
}
