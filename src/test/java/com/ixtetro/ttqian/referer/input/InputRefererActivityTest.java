/*
 * Each test starts the backend and logs out. submit builds the activity, types into the referer
 * field and clicks submit. The binding test first registers the inviter's phone in three backend
 * steps: phoneCode, then verifyCode with the SMS code read from BackendServer, then register. It
 * then logs in another user and binds that phone, expecting a success toast, RESULT_OK and the
 * referer saved on the cached user. Blank or unknown input leaves the screen open.
 */
package com.ixtetro.ttqian.referer.input;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The logged-in user binds an inviter by the inviter's phone; wrong input is refused. */
@RunWith(RobolectricTestRunner.class)
public class InputRefererActivityTest {

    @Before
    public void freshStart() {
        BackendServer.start();
        VariableManager.INSTANCE.logout();
    }

    @Test
    public void bindsTheInviterByPhone() throws Exception {
        // One JSONObject keeps growing: phone, then code, then password. Each call therefore sends
        // every field added so far.
        JSONObject p = new JSONObject();
        p.put("phone", "13700000001");
        MineTestSupport.page("tjtt/user/phoneCode", p);
        p.put("code", BackendServer.smsCode("13700000001"));
        MineTestSupport.page("tjtt/user/verifyCode", p);
        p.put("password", "secret");
        // Registration must report errcode 10000 here, or the later bind would have no inviter to
        // find.
        assertEquals(10000, MineTestSupport.page("tjtt/user/register", p).getIntValue("errcode"));
        MineTestSupport.login("referer-openid", "被邀请用户");

        InputRefererActivity activity = submit("13700000001");
        idleUntil(activity::isFinishing);
        assertEquals("绑定邀请人成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13700000001", VariableManager.INSTANCE.getUserInfo().getReferer());
    }

    @Test
    public void emptyRefererIsRefused() {
        MineTestSupport.login("referer-empty-openid", "空邀请人用户");
        InputRefererActivity activity = submit("  ");
        // The toast is checked right after the click with no waiting, so two spaces are refused on
        // the screen before any request.
        assertEquals("请输入邀请人", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownRefererIsRefused() {
        MineTestSupport.login("referer-unknown-openid", "未知邀请人用户");
        InputRefererActivity activity = submit("13700009999");
        // An unknown phone is refused only after the backend answers, so this case waits for the
        // toast.
        idleUntil(() -> "邀请人不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused bind leaves the cached user's referer null.
        assertNull(VariableManager.INSTANCE.getUserInfo().getReferer());
    }

    private static InputRefererActivity submit(String referer) {
        InputRefererActivity activity = Robolectric.buildActivity(InputRefererActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_referer_name)).setText(referer);
        click(activity.findViewById(R.id.btn_submit));
        return activity;
    }
}
