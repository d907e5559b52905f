package com.ixtetro.funny.view.detail;

import static com.ixtetro.funny.view.detail.DetailTestSupport.gifun;
import static com.ixtetro.funny.view.detail.DetailTestSupport.idle;
import static com.ixtetro.funny.view.detail.DetailTestSupport.open;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.ttqian.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Full-screen stories: opened from the story grid (its stories cached for the player, the
 * story ad setting the feeds store), it starts at the tapped story; opened with a single story of
 * an author, it pages in that author's stories (shortVideo/getData).
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenStoryVideoActivityTest {

    /** The stories and ad setting as the story grid and the feeds leave them for the player. */
    private static List<RecommendItem> gridStories() throws Exception {
        JSONObject feed = (JSONObject) gifun("shortVideo/getData", "user_id", 100000 + System.nanoTime() % 100000);
        SettingsCache.getInstance().setStoryAdConfig(feed.getObject("ad", AdInfo.class));
        List<RecommendItem> stories = new ArrayList<>();
        for (Object o : feed.getJSONArray("resources")) {
            RecommendItem item = new RecommendItem();
            item.setCategory(4);
            item.setContent(JSON.parseObject(((JSONObject) o).toJSONString(), VideoItem.class));
            stories.add(item);
        }
        return stories;
    }

    @Test
    public void startsAtTheTappedStoryOfTheGrid() throws Exception {
        ViewRecordCache.getInstance().putCachedList(0, gridStories());
        Intent intent = new Intent();
        intent.putExtra("intent_param_story_id", 402L);
        intent.putExtra("intent_param_story_from", 0);
        Activity stories = open("FullScreenStoryVideoActivity", intent);

        RecyclerView list = stories.findViewById(R.id.story_recycler_view);
        // the grid's four stories and an ad slot after them (the story ad's density is 4)
        assertEquals(5, list.getAdapter().getItemCount());
        idle(() -> text(stories, "山间小路") != null);
        assertNotNull(text(stories, "@旅行的猫"));
    }

    @Test
    public void aSingleStoryPagesInItsAuthorsStories() throws Exception {
        List<RecommendItem> grid = gridStories();
        ViewRecordCache.getInstance().putCachedList(0, new ArrayList<>());
        VideoItem first = (VideoItem) grid.get(0).getContent();
        Intent intent = new Intent();
        intent.putExtra("intent_param_story_from", 0);
        intent.putExtra("intent_param_story", JSON.toJSONString(first));
        intent.putExtra("intent_param_user_info", JSON.toJSONString(first.getAuthor()));
        Activity stories = open("FullScreenStoryVideoActivity", intent);

        RecyclerView list = stories.findViewById(R.id.story_recycler_view);
        idle(() -> list.getAdapter().getItemCount() > 1);
        assertNotNull(text(stories, first.getIntro()));
    }
}
