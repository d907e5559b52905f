package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * A sponsored page of the mystery-box task (ttq get_ttq_ads): id is reported back as ad_id, url is
 * the page opened.
 */
public class Advertisement implements IJsonable {

    int id;
    String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
