package com.ixtetro.ttqian.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.network.ApiResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shared setup of the Mine/wallet/account tests: a user logged in through the app's WeChat login
 * call (the state the login code sets), the main looper idled until a reply shows, and the calls an
 * H5 page makes to the backend replacement.
 */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Creates the account with user/wx_login through TokenManager and sets VariableManager as the login code does. */
    public static User login(String openid, String name) {
        BackendServer.start();
        WechatUser wechatUser = new WechatUser();
        wechatUser.setOpenid(openid);
        wechatUser.setUnionid(openid);
        wechatUser.setName(name);
        final AtomicReference<ApiResponse> reply = new AtomicReference<>();
        TokenManager.getInstance().uploadTokens(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
                reply.set(response);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        }, wechatUser);
        idleUntil(() -> reply.get() != null);
        User user = reply.get().getData(User.class);
        assertNotNull(user);
        VariableManager.INSTANCE.setLoggedIn(true);
        VariableManager.INSTANCE.saveUserInfo(user);
        return user;
    }

    /**
     * Clicks like a user: the click, then the main looper idles (ButterKnife re-enables clicks with a
     * posted message). A re-enable a previous test posted is dropped with its looper, so the
     * debounce flag is set back first, as the dropped re-enable would have done.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh start: no user of an earlier test (the account state lives in singletons). */
    public static void loggedOut() {
        BackendServer.start();
        VariableManager.INSTANCE.logout();
        AppStateManager.INSTANCE.setLianbaoUser(null);
    }

    /** Forgets the WeChat account that the WeChat stand-in logs in with (system properties). */
    public static void forgetWechatAccount() {
        System.clearProperty("wx.openid");
        System.clearProperty("wx.name");
    }

    /** Logged out with a fresh gold-sand ring: no video owed, no reading time, no sand gathered. */
    public static void loggedOutWithAFreshRing() {
        VariableManager.INSTANCE.logout();
        VariableManager.INSTANCE.setMustWatchVideo(false);
        VariableManager.INSTANCE.setLastViewNewsTime(0);
        VariableManager.INSTANCE.setGasForSand(0);
    }

    /** The app keeps its preferences behind a singleton made with the first application: dropped. */
    public static void freshPreferences() throws Exception {
        java.lang.reflect.Field instance = Class.forName("com.ixtetro.util2.SharedPrefsManager").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Idles the main looper until done holds (background HTTP replies land there), at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** What an H5 page sends to the backend, e.g. page("shtj/ttq/withdraw", params); returns the reply envelope. */
    public static JSONObject page(String path, JSONObject params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.start() + "/tqir/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("params=" + URLEncoder.encode(params.toJSONString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Completes the newcomer tasks as their pages and screens report them, and takes the 1-yuan newcomer money. */
    public static void earnNewcomerMoney(long userId) throws Exception {
        for (int i = 0; i < 3; i++) {
            page("shtj/ttq/view_news", params(userId, "url", "url", "flag", 2, "ads", 10));
            page("shtj/ttq/finish_question", params(userId, "question_id", i));
        }
        page("shtj/ttq/sign", params(userId));
        page("shtj/ttq/get_red_packet", params(userId, "ad_id", 1, "type", 1));
        for (int i = 0; i < 8; i++) {
            page("shtj/ttq/watch_video", params(userId, "type", 0));
        }
        assertEquals(10000, page("shtj/ttq/get_money", params(userId)).getIntValue("errcode"));
    }

    public static JSONObject params(long userId, Object... keyValues) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /** A screen opened by its class name, as its callers open it. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> screen(String className) {
        try {
            return (Class<? extends Activity>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(className + " is not in the build", e);
        }
    }
}
