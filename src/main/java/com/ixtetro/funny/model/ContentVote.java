/*
 * Carries the vote state of one piece of content: its id, an up count and an upped flag. The
 * constructor sets all three together, and setters let callers change each one later.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class ContentVote implements IJsonable {

    long contentId;
    int up;
    boolean upped;

    public ContentVote(long contentId, int up, boolean upped) {
        this.contentId = contentId;
        this.up = up;
        this.upped = upped;
    }

    public long getContentId() {
        return contentId;
    }

    public int getUp() {
        return up;
    }

    public boolean isUpped() {
        return upped;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setUpped(boolean upped) {
        this.upped = upped;
    }
}
