/*
 * Describes one linkable item: an id, a link, a page name with a page_params string, a poster, a
 * task_id and an int type. The fields are public and also have accessors, so both routes read and
 * write the same values.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class PageLinkItem implements IJsonable {
    public int id;
    public String link;
    public String page;
    /**
     * Kept as an unparsed string; any structure in it must be decoded by the caller.
     */
    public String page_params;
    public String poster;
    /**
     * task_id, id and type are ints that read 0 when unset, so 0 cannot be told apart from a real
     * value.
     */
    public int task_id;
    public int type;

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPage() {
        return page;
    }

    public String getPage_params() {
        return page_params;
    }

    public String getPoster() {
        return poster;
    }

    public int getTask_id() {
        return task_id;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_params(String page_params) {
        this.page_params = page_params;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
