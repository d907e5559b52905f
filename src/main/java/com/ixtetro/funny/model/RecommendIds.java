/*
 * Holds two lists of numeric ids, stories and videos, as a JSON-mappable bean. The lists are
 * stored and returned as given, with no copying and no null checks.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class RecommendIds implements IJsonable{

    private List<Long> stories;
    private List<Long> videos;

    public List<Long> getStories() {
        return stories;
    }

    public List<Long> getVideos() {
        return videos;
    }

    public void setStories(List<Long> stories) {
        this.stories = stories;
    }

    public void setVideos(List<Long> videos) {
        this.videos = videos;
    }
}
