/*
 * Runs the view-record cache against the local BackendServer. A viewed id goes into SettingsCache
 * and the "viewVideos" entry of the "USER_SAVING" prefs only once, and the tenth distinct id
 * empties both. The report raises the server's view count for clip 301 by one; views reads that
 * count from the related-videos endpoint, and idleUntil waits for the report to arrive.
 */
package com.ixtetro.funny.cache;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.server.BackendServer;
import com.ixtetro.util2.SharedPrefsManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The view records of the video screens: a viewed video is stored once in the prefs, and
 * when ten are collected they go to the server (video/view) and the stored list is emptied.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewRecordCacheTest {

    @Test
    public void aViewedVideoIsStoredOnceAndTenAreReportedToTheServer() throws Exception {
        // Starts the local server; start also returns the base URL that views uses.
        BackendServer.start();
        ViewRecordCache records = ViewRecordCache.getInstance();
        // start from empty lists: whatever an earlier screen left is sent first
        records.addViewRecord(0, 0);
        records.submitViewRecords();
        // The baseline count of clip 301, read before any record is added.
        final int before = views(301);

        records.addViewRecord(301, 0);
        // A repeated id is stored once: the list stays [301].
        records.addViewRecord(301, 0);
        assertEquals(Collections.singletonList(301L), SettingsCache.getInstance().getViewedVideoIds());
        assertEquals("[301]", SharedPrefsManager.getInstance().getPrefs("USER_SAVING").getString("viewVideos", null));

        // Nine more ids (9001 to 9009) make ten with 301, which triggers the report and clears the
        // stored list.
        for (long id = 1; id <= 9; id++) {
            records.addViewRecord(9000 + id, 0);
        }
        assertTrue(SettingsCache.getInstance().getViewedVideoIds().isEmpty());
        assertEquals("[]", SharedPrefsManager.getInstance().getPrefs("USER_SAVING").getString("viewVideos", null));
        // The report reaches the server asynchronously, so the count is polled until it grows by
        // exactly one.
        idleUntil(() -> views(301) == before + 1);
    }

    /** The view count the server keeps for a film clip, as its related-videos list shows it. */
    private static int views(long clipId) {
        try {
            JSONObject params = new JSONObject();
            params.put("user_id", 0);
            // The related list of the other clip is asked for (302 when looking up 301, otherwise
            // 301), and the wanted clip is searched for in it.
            params.put("video_id", clipId == 302 ? 301 : 302);
            params.put("page", 0);
            HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.start() + "/Gifun/video/getRelatedVideos").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // Sends the JSON as a form field named params, URL-encoded as UTF-8.
                out.write(("params=" + URLEncoder.encode(params.toJSONString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                for (Object clip : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONObject("data").getJSONArray("resources")) {
                    // Returns the view field of the first entry whose id matches.
                    if (((JSONObject) clip).getLongValue("id") == clipId) {
                        return ((JSONObject) clip).getIntValue("view");
                    }
                }
            }
            // A clip missing from the list fails the test instead of returning a count.
            throw new AssertionError("clip " + clipId + " not listed");
        } catch (java.io.IOException e) {
            // IO errors become AssertionError, so the test methods need no throws clause for
            // views.
            throw new AssertionError(e);
        }
    }
}
