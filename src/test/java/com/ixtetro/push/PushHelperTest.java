/*
 * Robolectric tests of push handling. Custom messages delivered through the push agent reach the
 * listeners registered on UmengPushHelper, and a msg_id already seen is dropped. Device tokens
 * passed to PushHelper.onUmengTokenReceived are uploaded to the backend replacement. The uploaded
 * record is kept as JSON under the key tokens_SAVING, in a preferences file of the same name, and
 * a repeated token leaves it untouched.
 */
package com.ixtetro.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import com.ixtetro.ttqian.utils.PushMessageListener;
import com.ixtetro.ttqian.utils.UmengPushHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Both tests depend on push having been set up when the application started, not on setup done
 * here.
 */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    @Test
    public void aMessageDeliveredTwiceIsDispatchedOnce() {
        // The application started push (TtApplication.onCreate -> UmengPushHelper.register).
        final List<String> received = new ArrayList<>();
        // The listener collects msg_id values in delivery order, so order is checked as well as
        // count.
        UmengPushHelper.addHandler(new PushMessageListener() {
            @Override
            public void onPushMessage(Context context, PushMessage message) {
                received.add(message.getMsg_id());
            }
        });
        UMessage message = new UMessage();
        message.custom = "{\"msg_id\":\"m-1\",\"type\":1050}";
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        // The same UMessage is delivered twice. The second delivery must be recognised by its
        // msg_id and not dispatched.
        agent.deliverCustomMessage(message);
        agent.deliverCustomMessage(message);
        UMessage other = new UMessage();
        other.custom = "{\"msg_id\":\"m-2\",\"type\":1050}";
        agent.deliverCustomMessage(other);
        // Listeners are reached only once the main looper runs, so received stays empty until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals("m-1", received.get(0));
        assertEquals("m-2", received.get(1));
    }

    @Test
    public void aReceivedTokenIsUploadedOnceUntilItChanges() throws Exception {
        BackendServer.start();
        // The preferences file and its key share the name tokens_SAVING. The value is a JSON
        // object whose push_token holds the last uploaded token.
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("tokens_SAVING", Context.MODE_PRIVATE);

        // the push SDK hands the app its device token (TtApplication started PushHelper.init)
        PushHelper.onUmengTokenReceived("token-1");
        // The upload completes off the calling path, so this polls until the record appears.
        MineTestSupport.idleUntil(() -> saved.getString("tokens_SAVING", null) != null);
        String first = saved.getString("tokens_SAVING", null);
        assertEquals("token-1", JSON.parseObject(first).getString("push_token"));

        // the same token again within the week: nothing is sent, the record (and its save time) stays
        PushHelper.onUmengTokenReceived("token-1");
        // No change is expected here, so there is nothing to poll for. A fixed half-second wait
        // plus an idle gives any stray upload time to land before the comparison.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the whole stored string, not just the token, also catches a rewrite that only
        // changes the save time.
        assertEquals(first, saved.getString("tokens_SAVING", null));

        // a new token is sent
        PushHelper.onUmengTokenReceived("token-2");
        // A different token is uploaded and replaces the stored record.
        MineTestSupport.idleUntil(() -> saved.getString("tokens_SAVING", "").contains("token-2"));
    }
}
