/*
 * Tests BindPhoneActivity against the backend: requestCode types the phone, taps "get code", waits
 * for the sent toast and checks that the server recorded a code for that number, which
 * BackendServer.smsCode reads back. With the right code the number is bound and the screen
 * finishes; with a wrong code an error toast shows and the screen stays open.
 */
package com.ixtetro.ttqian.userinfo;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bind a phone number with the SMS code the server sends. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void bindsThePhoneWithTheSentCode() {
        // Each test logs in with its own openid, so the two tests bind phones to different
        // accounts.
        MineTestSupport.login("bind-openid", "绑定用户");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        requestCode(activity, "13800000001");

        ((EditText) activity.findViewById(R.id.et_verifycode)).setText(BackendServer.smsCode("13800000001"));
        click(activity.findViewById(R.id.btn_complete));
        idleUntil(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bound number is also saved in the locally stored user info.
        assertEquals("13800000001", VariableManager.INSTANCE.getUserInfo().getPhone());
    }

    @Test
    public void wrongCodeIsRefused() {
        MineTestSupport.login("bind-wrong-openid", "绑定用户2");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        requestCode(activity, "13800000002");
        // Picks a code sure to differ from the sent one: "1111" if the server sent "0000",
        // otherwise "0000".
        String wrong = BackendServer.smsCode("13800000002").equals("0000") ? "1111" : "0000";

        ((EditText) activity.findViewById(R.id.et_verifycode)).setText(wrong);
        click(activity.findViewById(R.id.btn_complete));
        // The reply is asynchronous, so the looper is idled until the error toast appears.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    private static void requestCode(BindPhoneActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        click(activity.findViewById(R.id.txt_getcode));
        // Waits for the sent toast before the code is read, so the server has stored it by then.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(BackendServer.smsCode(phone));
    }
}
