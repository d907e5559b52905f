package com.ixtetro.ttqian.utils;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.HomeContent;

/**
 * The headline feed in use: link is the feed page, news and video are the url parts that mark
 * an article page and a video page of that feed. The values come from the stored feed
 * selection (VariableManager.getNewsConfigSelected); refresh reads it again. While no feed is
 * stored (no code of the app stores one), the app's own news feed page is used.
 */
public class ToutiaoConfig {

    private static ToutiaoConfig instance;

    private volatile HomeContent config;

    /** The app's own news feed on its H5 host; article and video pages live under it. */
    private static final String FEED = "https://h5.shopzone.example/h5/playmoney/news/";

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
        HomeContent stored = VariableManager.INSTANCE.getNewsConfigSelected();
        if (stored == null) {
            stored = new HomeContent();
            stored.setLink(FEED + "index.html");
            stored.setNews(FEED + "article");
            stored.setVideo(FEED + "video");
        }
        config = stored;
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
