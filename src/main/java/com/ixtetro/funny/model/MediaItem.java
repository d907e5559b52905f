package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * One picture of a film part; a url ending in .gif is shown animated.
 */
public class MediaItem implements IJsonable {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
