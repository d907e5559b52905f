package com.ixtetro.ttqian.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.video.EmptyVideoPlayer;
import com.ixtetro.funny.video.OnlyPlayBtnVideoPlayer;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * J81: the custom views no screen of the app hosts (only a layout could use them) are built as a
 * layout inflates them, laid out and drawn: the 7-day sign row, the daily slot strip (a tap on the
 * day's slot claims it), the 4-step bar, the red-envelope disc, the luck text, the full-height grid
 * and the three player variants (the mute one remembers its toggle).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {

    @Test
    public void theUnhostedViewsDrawWhenInflated() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();

        SignView sign = new SignView(activity, attrs);
        sign.setSignDays(3);
        assertTrue(drawnPixels(sign, 360, 120) > 0);

        DailyView daily = new DailyView(activity, attrs);
        AtomicInteger claims = new AtomicInteger();
        daily.setOnItemSelectListener(claims::incrementAndGet);
        daily.setGlod(20);
        assertTrue(drawnPixels(daily, 360, 200) > 0);
        // the day's slot (index 3 at first) is claimed by a tap on its face
        float x = (360 - 50) / 6 * 3 + 25 + 5;
        float y = 200 / 3;
        long now = SystemClock.uptimeMillis();
        daily.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        daily.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(1, claims.get());

        StepView step = new StepView(activity, attrs);
        step.setStepNum(2);
        assertTrue(drawnPixels(step, 280, 60) > 0);

        assertTrue(drawnPixels(new RedEnvelopeCenterText(activity, attrs), 100, 100) > 0);

        RewardLuckText luck = new RewardLuckText(activity, attrs);
        luck.setText("好运红包");
        luck.setTextSize(20);
        assertTrue(drawnPixels(luck, 200, 60) > 0);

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

        drawnPixels(new EmptyVideoPlayer(activity, attrs), 360, 200);
        drawnPixels(new OnlyPlayBtnVideoPlayer(activity, attrs), 360, 200);
        WithMuteVideoPlayer mute = new WithMuteVideoPlayer(activity, attrs);
        assertTrue(drawnPixels(mute, 360, 200) > 0);
        // muted at first; two taps turn the sound on and off again, each stored
        mute.findViewById(R.id.mute).performClick();
        mute.findViewById(R.id.mute).performClick();
        assertEquals(false, SettingsCache.getInstance().isVideoMute());
        VideoManager.releaseVideo();
    }

    /** Lays the view out at the size and draws it; the count of pixels it painted. */
    private static int drawnPixels(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int painted = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) != 0) {
                    painted++;
                }
            }
        }
        return painted;
    }
}
