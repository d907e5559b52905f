package com.ixtetro.funny.view.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared setup of the funny screen tests: content read from the backend replacement the way the
 * feeds receive it, a screen opened with the intent its opener builds, the main looper idled until
 * a reply shows, and views found by their text.
 */
public final class DetailTestSupport {

    private DetailTestSupport() {
    }

    /** One content call to the backend replacement; returns the reply's "data". */
    static Object gifun(String path, Object... keyValues) throws Exception {
        JSONObject params = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.start() + "/Gifun/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("params=" + URLEncoder.encode(params.toJSONString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(10000, reply.getIntValue("errcode"));
            return reply.get("data");
        }
    }

    /** The item with this id from a feed's first batch, as the feed hands it on (JSON). */
    static JSONObject feedItem(String feed, long id) throws Exception {
        for (int round = 0; round < 3; round++) {
            JSONObject data = (JSONObject) gifun(feed, "user_id", 9999);
            for (Object item : data.getJSONArray("resources")) {
                if (((JSONObject) item).getLongValue("id") == id) {
                    return (JSONObject) item;
                }
            }
        }
        throw new AssertionError("no item " + id + " in " + feed);
    }

    /** The screen class by name, as its opener names it. */
    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("com.ixtetro.funny.view.detail." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build", e);
        }
    }

    /** Starts the screen with this intent (its opener's), the backend replacement running. */
    static Activity open(String name, Intent intent) {
        BackendServer.start();
        intent.setClassName("com.ixtetro.ttqian", "com.ixtetro.funny.view.detail." + name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen(name), intent);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        idle(() -> true);
        return controller.get();
    }

    /** Runs the main looper (frames and HTTP replies) until done holds, at most 10 s. */
    public static void idle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no result within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks like a user: the click, then the looper idles. */
    static void click(View view) {
        view.performClick();
        idle(() -> true);
    }

    /** A finger drag on the view by dy pixels (negative: up, towards the end of a list). */
    public static void drag(View view, int dy) {
        float x = view.getWidth() / 2f;
        float y = dy < 0 ? view.getHeight() / 2f : 10;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(() -> true);
    }

    /** The shown child fragment of this class name, or null. */
    public static Fragment child(Fragment parent, String simpleName) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (fragment != null && fragment.getClass().getSimpleName().equals(simpleName) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** A film review of the feed, as the feed hands it to the screens that show it. */
    static Intent review(long id) throws Exception {
        ArticleItem item = JSON.parseObject(feedItem("filmReview/getData", id).toJSONString(), ArticleItem.class);
        Intent intent = new Intent();
        intent.putExtra("intent_param_film", JSON.toJSONString(item));
        return intent;
    }

    /** The shown TextView holding exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }
}
