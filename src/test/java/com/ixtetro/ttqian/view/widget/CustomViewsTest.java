package com.ixtetro.ttqian.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.funny.video.WithMuteVideoPlayer;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.MyGridView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the custom views no screen of the app hosts do when a layout inflates them: a tap on the
 * day's slot of the daily strip claims it, the grid measures all its rows, and the mute player
 * stores its toggle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CustomViewsTest {

    @Test
    public void theUnhostedViewsClaimTheDayShowAllRowsAndStoreTheMuteToggle() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();

        DailyView daily = new DailyView(activity, attrs);
        AtomicInteger claims = new AtomicInteger();
        daily.setOnItemSelectListener(claims::incrementAndGet);
        daily.setGlod(20);
        layOut(daily, 360, 200);
        // the day's slot (index 3 at first) is claimed by a tap on its face
        float x = (360 - 50) / 6 * 3 + 25 + 5;
        float y = 200 / 3;
        long now = SystemClock.uptimeMillis();
        daily.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        daily.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, claims.get());

        // the grid measures all its rows, as inside a scrolling page
        MyGridView grid = new MyGridView(activity, attrs);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"}));
        GridView plain = new GridView(activity, attrs);
        plain.setNumColumns(3);
        plain.setAdapter(grid.getAdapter());
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY);
        grid.measure(width, unbounded);
        plain.measure(width, unbounded);
        assertTrue(grid.getMeasuredHeight() >= 3 * plain.getMeasuredHeight());

        WithMuteVideoPlayer mute = new WithMuteVideoPlayer(activity, attrs);
        // the player's toggle starts from the stored state (muted by default); each tap flips it and is stored
        mute.findViewById(R.id.mute).performClick();
        assertEquals(false, SettingsCache.getInstance().isVideoMute());
        mute.findViewById(R.id.mute).performClick();
        assertEquals(true, SettingsCache.getInstance().isVideoMute());
        VideoManager.releaseVideo();
    }

    /** Lays the view out at the size. */
    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
