/*
 * Describes a short video post, which RecommendItem parses from category 4 entries and from the
 * list elements of category 7. Like MovieItem, it extends FilmPost with an id, counts, an upped
 * flag, a url and a length string. It also adds a pixel height and width, which MovieItem lacks.
 */
package com.ixtetro.funny.model;

public class VideoItem extends FilmPost {

    long id;
    String length;
    int comment;
    int height;
    int width;
    int view;
    int up;
    boolean upped;
    String url;

    public int getComment() {
        return comment;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getLength() {
        return length;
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

    public int getWidth() {
        return width;
    }

    public boolean isUpped() {
        return upped;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLength(String length) {
        this.length = length;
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

    public void setWidth(int width) {
        this.width = width;
    }
}
