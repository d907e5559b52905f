package com.ixtetro.ttqian.utils.webview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * An H5 page inside a web container: the screen is opened by name the way its callers open it,
 * and the page calls the JS interface the screen registered the way WebView does, by method name
 * on the registered object.
 */
public final class BridgePage {

    public final Activity activity;
    public final WebView webView;
    public final Object bridge;

    private BridgePage(Activity activity, WebView webView, Object bridge) {
        this.activity = activity;
        this.webView = webView;
        this.bridge = bridge;
    }

    /** Opens screen with the page url (extra "intent_param_url") and takes the interface registered under name. */
    public static BridgePage open(String screen, String url, String name) {
        Class<? extends Activity> type = MineTestSupport.screen(screen);
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("intent_param_url", url);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        WebView webView = find(activity.getWindow().getDecorView(), name);
        assertNotNull(screen + " registers no " + name, webView);
        return new BridgePage(activity, webView, shadowOf(webView).getJavascriptInterface(name));
    }

    private static WebView find(View view, String name) {
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface(name) != null) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page's call window.<name>.<method>(args): only @JavascriptInterface methods are reachable. */
    public Object call(String method, Object... args) {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                assertTrue(method + " is not exposed to the page", m.isAnnotationPresent(JavascriptInterface.class));
                try {
                    return m.invoke(bridge, args);
                } catch (InvocationTargetException e) {
                    throw new AssertionError(method + " threw", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no method " + method + "/" + args.length);
    }

    /**
     * The same call made on a thread of its own, as WebView makes it (its JavaBridge thread), for
     * methods whose work is ordered against the main thread; waits for it to return.
     */
    public Object callOnBridgeThread(final String method, final Object... args) {
        final Object[] result = new Object[1];
        final Throwable[] failure = new Throwable[1];
        Thread bridgeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = call(method, args);
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        }, "JavaBridge");
        bridgeThread.start();
        try {
            bridgeThread.join(10_000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) {
            throw new AssertionError(method + " failed on the bridge thread", failure[0]);
        }
        return result[0];
    }

    /** The last script the app sent back into the page (loadUrl("javascript:...")). */
    public String lastScript() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Records the ids of the app events (EventBus) posted while registered. */
    public static class Events {
        public final List<Integer> ids = new ArrayList<>();

        public Events register() {
            EventBus.getDefault().register(this);
            return this;
        }

        public void unregister() {
            EventBus.getDefault().unregister(this);
        }

        @Subscribe
        public void onEvent(Event event) {
            synchronized (ids) {
                ids.add(event.getId());
            }
        }

        public boolean has(int id) {
            synchronized (ids) {
                return ids.contains(id);
            }
        }
    }
}
