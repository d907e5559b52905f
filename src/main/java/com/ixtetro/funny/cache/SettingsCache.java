/*
 * Reads and writes app settings and cached feed data in the SharedPreferences file "USER_SAVING"
 * returned by SharedPrefsManager. Lists of RecommendItem and single model objects are stored as
 * fastjson strings. Lists are read back as JSONObjects and rebuilt by
 * RecommendItem.transformRecommendDataForCache, while timestamps and flags use plain long and
 * boolean keys. The viewed video and story id lists are also held in memory after their first
 * read, and ViewRecordCache mutates those same list objects before passing them back through the
 * setters. Every write goes through SharedPreferences.Editor.apply.
 */
package com.ixtetro.funny.cache;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.Author;
import com.ixtetro.util2.SharedPrefsManager;

import java.util.ArrayList;
import java.util.List;

public class SettingsCache {

    SettingsCache() {
    }

    public static SettingsCache getInstance() {
        return SettingsCacheHolder.instance;
    }

    /**
     * Fetched on each call; every accessor in this class uses this one file.
     */
    private SharedPreferences getPrefs() {
        SharedPrefsManager spm = SharedPrefsManager.getInstance();
        return spm.getPrefs("USER_SAVING");
    }

    
    public List<RecommendItem> getRecommendList() {
        // A missing key yields an empty list rather than null; a stored string is parsed to
        // JSONObjects before conversion.
        String respData = getPrefs().getString("Last_data_recommend", null);
        List<RecommendItem> items = new ArrayList<>();
        if (respData != null) {
            List<JSONObject> objects = JSON.parseObject(respData, new TypeReference<List<JSONObject>>() {
            });
            items = RecommendItem.transformRecommendDataForCache(objects);
        }
        return items;
    }
    
    public List<RecommendItem> getFilmReviewList() {
        // Same read path as getRecommendList, under its own key.
        String respData = getPrefs().getString("last_data_film_review", null);
        List<RecommendItem> items = new ArrayList<>();
        if (respData != null) {
            List<JSONObject> objects = JSON.parseObject(respData, new TypeReference<List<JSONObject>>() {
            });
            items = RecommendItem.transformRecommendDataForCache(objects);
        }
        return items;
    }

    public List<RecommendItem> getJokeList() {
        // Same read path as getRecommendList, under "last_data_joke".
        String respData = getPrefs().getString("last_data_joke", null);
        List<RecommendItem> items = new ArrayList<>();
        if (respData != null) {
            List<JSONObject> objects = JSON.parseObject(respData, new TypeReference<List<JSONObject>>() {
            });
            items = RecommendItem.transformRecommendDataForCache(objects);
        }
        return items;
    }

    public List<RecommendItem> getStoryList() {
        // Same read path as getRecommendList, under "last_data_story".
        String respData = getPrefs().getString("last_data_story", null);
        List<RecommendItem> items = new ArrayList<>();
        if (respData != null) {
            List<JSONObject> objects = JSON.parseObject(respData, new TypeReference<List<JSONObject>>() {
            });
            items = RecommendItem.transformRecommendDataForCache(objects);
        }
        return items;
    }

    /**
     * 获取缓存的UserInfo
     */
    public Author getUserInfo() {
        // Null when no user info has been saved; otherwise the stored JSON is mapped onto Author.
        SharedPreferences sp = SharedPrefsManager.getInstance().getPrefs("USER_SAVING");
        String userInfoStr = sp.getString("user_info", null);
        if (userInfoStr == null) {
            return null;
        }
        return JSON.parseObject(userInfoStr, Author.class);
    }

    /**
     * 获取本地保存的已浏览过的视频的id列表
     */
    private List<Long> viewedVideoIds;
    public List<Long> getViewedVideoIds() {
        // Read from prefs only on the first call; a missing or empty value starts an empty list.
        // Later calls return the same list object, so changes made by callers are seen without
        // another read.
        if (viewedVideoIds == null) {
            String videoIdsStr = getPrefs().getString("viewVideos", null);
            if (videoIdsStr == null || videoIdsStr.isEmpty()) {
                viewedVideoIds = new ArrayList<>();
            } else {
                viewedVideoIds = JSON.parseArray(videoIdsStr, Long.class);
            }
        }
        return viewedVideoIds;
    }

    private List<Long> viewedStoryIds;
    public List<Long> getViewedStoryIds() {
        // Lazy in the same way as getViewedVideoIds, under the key "viewStories".
        if (viewedStoryIds == null) {
            String storyIdsStr = getPrefs().getString("viewStories", null);
            if (storyIdsStr == null || storyIdsStr.isEmpty()) {
                viewedStoryIds = new ArrayList<>();
            } else {
                viewedStoryIds = JSON.parseArray(storyIdsStr, Long.class);
            }
        }
        return viewedStoryIds;
    }

    public long getLastDataGetTimeRecommend() {
        // Each timestamp reads as 0 until its setter has stored a value.
        return getPrefs().getLong("last_data_get_time_recommend", 0);
    }
    
    public long getLastDataGetTimeFilmReview() {
        return getPrefs().getLong("last_data_get_time_filmReview", 0);
    }

    public long getLastDataGetTimeJoke() {
        return getPrefs().getLong("last_data_get_time_joke", 0);
    }

    public long getLastDataGetTimeStory() {
        return getPrefs().getLong("last_data_get_time_story", 0);
    }

    public boolean isPlayWithNoWifi() {
        // Defaults to false until setPlayWithNoWifi stores a value.
        return getPrefs().getBoolean("playWithNoWifi", false);
    }

    public long getPlayWithNoWifiTime() {
        return getPrefs().getLong("playWithNoWifiTime", 0);
    }

    public boolean isVideoMute() {
        // Unlike the other flag, this defaults to true, so it reports muted until
        // setVideoMute(false) is stored.
        return getPrefs().getBoolean("videoMute", true);
    }

    public AdInfo getStoryAdConfig() {
        String storyAdConfig = getPrefs().getString("storyAdConfig", null);
        // Null when nothing is stored; setStoryAdConfig(null) removes the key and leads here.
        if (storyAdConfig == null) {
            return null;
        }
        return JSON.parseObject(storyAdConfig, AdInfo.class);
    }

    public ArticleItem getLastHot() {
        String hotItem = getPrefs().getString("lastHot", null);
        // Null until setLastHot stores an item, or after it was called with null.
        if (hotItem == null) {
            return null;
        }
        return JSON.parseObject(hotItem, ArticleItem.class);
    }

    public long getLastHotGetTime() {
        return getPrefs().getLong("lastHotGetTime", 0);
    }

    public void setRecommendList(List<RecommendItem> recommendItems) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Null removes the cached list, so getRecommendList then returns an empty list.
        if (recommendItems == null) {
            editor = editor.remove("Last_data_recommend");
        } else {
            editor = editor.putString("Last_data_recommend", JSON.toJSONString(recommendItems));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
    
    public void setFilmReviewList(List<RecommendItem> recommendItems) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // The list is serialized whatever its content; this key is not removed here.
        editor = editor.putString("last_data_film_review", JSON.toJSONString(recommendItems));
        editor.apply();
    }

    public void setJokeList(List<RecommendItem> recommendItems) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putString("last_data_joke", JSON.toJSONString(recommendItems));
        editor.apply();
    }

    public void setStoryList(List<RecommendItem> recommendItems) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putString("last_data_story", JSON.toJSONString(recommendItems));
        editor.apply();
    }

    public void setViewedVideoIds(List<Long> viewedVideoIds) {
        // The in-memory copy is replaced first, so getViewedVideoIds returns this list at once;
        // null also removes the key, and the next getter call rereads an empty list.
        this.viewedVideoIds = viewedVideoIds;
        SharedPreferences.Editor editor = getPrefs().edit();
        if (viewedVideoIds == null) {
            editor = editor.remove("viewVideos");
        } else {
            editor = editor.putString("viewVideos", JSON.toJSONString(viewedVideoIds));
        }
        editor.apply();
    }

    public void setStoryAdConfig(AdInfo adInfo) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (adInfo == null) {
            editor = editor.remove("storyAdConfig");
        } else {
            editor = editor.putString("storyAdConfig", JSON.toJSONString(adInfo));
        }
        editor.apply();
    }

    public void setLastHot(ArticleItem articleItem) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (articleItem == null) {
            editor = editor.remove("lastHot");
        } else {
            editor = editor.putString("lastHot", JSON.toJSONString(articleItem));
        }
        editor.apply();
    }
    public void setViewedStoryIds(List<Long> viewedStoryIds) {
        // Mirrors setViewedVideoIds for story ids under "viewStories".
        this.viewedStoryIds = viewedStoryIds;
        SharedPreferences.Editor editor = getPrefs().edit();
        if (this.viewedStoryIds == null) {
            editor = editor.remove("viewStories");
        } else {
            editor = editor.putString("viewStories", JSON.toJSONString(this.viewedStoryIds));
        }
        editor.apply();
    }

    public void setLastDataGetTimeRecommend(long time) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Stored as given with no check; 0 is also what the getter returns when nothing is stored.
        editor = editor.putLong("last_data_get_time_recommend", time);
        editor.apply();
    }
    
    public void setLastDataGetTimeFilmReview(long time) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putLong("last_data_get_time_filmReview", time);
        editor.apply();
    }

    public void setLastDataGetTimeJoke(long time) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putLong("last_data_get_time_joke", time);
        editor.apply();
    }

    public void setLastDataGetTimeStory(long time) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putLong("last_data_get_time_story", time);
        editor.apply();
    }

    public void setPlayWithNoWifiTime(long time) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putLong("playWithNoWifiTime", time);
        editor.apply();
    }

    public void setLastHotGetTime(long time) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putLong("lastHotGetTime", time);
        editor.apply();
    }

    public void setPlayWithNoWifi(boolean playWithNoWifi) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor = editor.putBoolean("playWithNoWifi", playWithNoWifi);
        editor.apply();
    }

    public void setVideoMute(boolean videoMute) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Written as given; isVideoMute falls back to true only while the key is absent.
        editor = editor.putBoolean("videoMute", videoMute);
        editor.apply();
    }
}
