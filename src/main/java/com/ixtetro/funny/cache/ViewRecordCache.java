/*
 * Collects ids of viewed videos and stories without duplicates and persists them through
 * SettingsCache between submissions. Once either list holds 10 ids, it sends both through
 * FunnyRepository.recordVideoView and empties them. It also keeps SparseArrays of recommendation
 * lists keyed by an int, held only in memory.
 */
package com.ixtetro.funny.cache;

import android.util.SparseArray;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.RecommendIds;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.ttqian.data.account.VariableManager;

import java.util.List;

public class ViewRecordCache {

    SparseArray<List> cachedLists = new SparseArray<>();
    SparseArray<List> pendingLists = new SparseArray<>();
    ViewRecordCache() {
    }

    public static ViewRecordCache getInstance() {
        return ViewRecordCacheHolder.instance;
    }

    private List<Long> videoIds;
    private List<Long> storyIds;

    /***
     * 存放已经浏览过的视频的ID
     */
    public void addViewRecord(long videoId, long storyId) {
        if (videoIds == null) {
            // These are the same list objects SettingsCache holds in memory, so adding here also
            // changes its copy.
            videoIds = SettingsCache.getInstance().getViewedVideoIds();
        }
        if (storyIds == null) {
            storyIds = SettingsCache.getInstance().getViewedStoryIds();
        }

        // Ids of 0 or below are skipped, so a caller can record just one kind by passing 0 for the
        // other.
        if (videoId > 0) {

            int i = 0;
            // Linear search; i ends equal to size only when the id is absent.
            for (i = 0; i < videoIds.size(); i++) {
                if (videoIds.get(i) == videoId) {
                    break;
                }
            }

            if (i == videoIds.size()) {
                videoIds.add(videoId);
            }
        }

        if (storyId > 0) {
            int i = 0;
            for (i = 0; i < storyIds.size(); i++) {
                if (storyIds.get(i) == storyId) {
                    break;
                }
            }
            if (i == storyIds.size()) {
                storyIds.add(storyId);
            }
        }

        // Example: with 9 video ids, a new tenth one triggers a submit; while both lists stay
        // below 10, they are saved instead.
        if (videoIds.size() >= 10 || storyIds.size()>=10) {
            submitViewRecords();
        } else {
            SettingsCache.getInstance().setViewedVideoIds(videoIds);
            SettingsCache.getInstance().setViewedStoryIds(storyIds);
        }
    }

    /****
     *  提交浏览记录
     */
    public void submitViewRecords() {
        // Nothing is sent while both lists are null or empty.
        if ((videoIds != null && videoIds.size() != 0) || (storyIds != null && storyIds.size() != 0)) {
            Observer<ApiResponse> observer = new Observer<ApiResponse>() {

                @Override
                public void onNext(ApiResponse response) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
            };
            RecommendIds ids = new RecommendIds();
            ids.setVideos(videoIds);
            ids.setStories(storyIds);

            // userId is 0 when VariableManager has no user info.
            long userId = VariableManager.INSTANCE.getUserInfo() == null
                    ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
            FunnyRepository.getInstance().recordVideoView(observer, userId, videoIds, storyIds);
            //用于提交后清空浏览记录
            videoIds.clear();
            storyIds.clear();
            // Saving the emptied lists makes the stored copies match the in-memory ones.
            SettingsCache.getInstance().setViewedVideoIds(videoIds);
            SettingsCache.getInstance().setViewedStoryIds(storyIds);
        }
    }

    /*****
     * 用于缓存特定类型的推荐列表
     */
    public void putCachedList(int type, List<RecommendItem> ls) {
        // Replaces any list already stored for the type; getCachedList gives null for a type never
        // stored.
        cachedLists.put(type, ls);
    }

    public void putPendingList(int position, List<RecommendItem> ls) {
        pendingLists.put(position, ls);
    }


    public List<RecommendItem> getCachedList(int type) {
        return (List<RecommendItem>) cachedLists.get(type);
    }
}
