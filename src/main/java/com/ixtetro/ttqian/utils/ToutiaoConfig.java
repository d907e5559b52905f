package com.ixtetro.ttqian.utils;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.HomeContent;

/**
 * The headline feed in use: link is the feed page, news and video are the url parts that mark
 * an article page and a video page of that feed. The values come from the stored feed
 * selection (VariableManager.getNewsConfigSelected); refresh reads it again. Each getter gives
 * null while no feed is stored.
 */
public class ToutiaoConfig {

    private static ToutiaoConfig instance;

    private volatile HomeContent config;

    private ToutiaoConfig() {
        refresh();
    }

    public static synchronized ToutiaoConfig getInstance() {
        if (instance == null) {
            instance = new ToutiaoConfig();
        }
        return instance;
    }

    public void refresh() {
        config = VariableManager.INSTANCE.getNewsConfigSelected();
    }

    public String getLink() {
        HomeContent c = config;
        return c == null ? null : c.getLink();
    }

    public String getNews() {
        HomeContent c = config;
        return c == null ? null : c.getNews();
    }

    public String getVideo() {
        HomeContent c = config;
        return c == null ? null : c.getVideo();
    }
}
