/*
 * Bean for one comment with id, Date time, author, text, resp_to and a deleted flag. Replies are
 * held as a nested list of Comment, so a thread forms a tree of any depth.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.Date;
import java.util.List;

public class Comment implements IJsonable {

    long id;
    Date time;
    Author author;
    String content;
    long resp_to;
    /**
     * A deleted comment keeps its other fields; setting the flag does not clear content or
     * responses.
     */
    boolean deleted;
    /**
     * Null until set, because no list is created here; callers must check it before iterating.
     */
    List<Comment> responses;

    public Author getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getResp_to() {
        return resp_to;
    }

    public List<Comment> getResponses() {
        return responses;
    }

    public Date getTime() {
        return time;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setResp_to(long resp_to) {
        this.resp_to = resp_to;
    }

    public void setResponses(List<Comment> responses) {
        this.responses = responses;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
