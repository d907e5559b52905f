/*
 * Creates a phone account directly through the backend (send code, verify, register), then resets
 * its password on the find-password screen. The test types the phone, sends a code, and enters the
 * code read back with BackendServer.smsCode plus a matching new password twice. The screen must
 * finish with the reset toast. A second test enters an e-mail address with no account and expects
 * a refusal while the screen stays open.
 */
package com.ixtetro.ttqian.userinfo.password;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Find password: a new password for a registered phone by SMS code; unknown e-mail refused. */
@RunWith(RobolectricTestRunner.class)
public class TiQiaFindPasswordTest {

    @Test
    public void setsANewPasswordWithTheSentCode() throws Exception {
        // One JSONObject is reused, so each later call carries the fields already put in: phone,
        // then phone and code, then phone, code and password.
        JSONObject p = new JSONObject();
        p.put("phone", "13900000011");
        MineTestSupport.page("tjtt/user/phoneCode", p);
        p.put("code", BackendServer.smsCode("13900000011"));
        MineTestSupport.page("tjtt/user/verifyCode", p);
        p.put("password", "old");
        // errcode must be 10000 here, so a failed setup stops the test before the screen is
        // involved.
        assertEquals(10000, MineTestSupport.page("tjtt/user/register", p).getIntValue("errcode"));

        TiQiaFindPassword activity = Robolectric.buildActivity(TiQiaFindPassword.class).setup().get();
        type(activity, R.id.edittext_tiqia_login_phone, "13900000011");
        activity.findViewById(R.id.but_send).performClick();
        // The code is read back only after the send toast, so the screen's own request has set the
        // code.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.editText_ticoin_cashout_zhifubao_verifycode, BackendServer.smsCode("13900000011"));
        type(activity, R.id.edittext_tiqia_login_password, "new-secret");
        type(activity, R.id.edittext_tiqia_login_password2, "new-secret");
        activity.findViewById(R.id.btn_submit).performClick();

        idleUntil(activity::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownEmailIsRefused() {
        BackendServer.start();
        TiQiaFindPassword activity = Robolectric.buildActivity(TiQiaFindPassword.class).setup().get();
        // An e-mail address goes in the phone field; this test expects it to be checked against
        // the registered accounts and refused.
        type(activity, R.id.edittext_tiqia_login_phone, "nobody@example.com");
        activity.findViewById(R.id.btn_submit).performClick();

        idleUntil(() -> "该账号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    /**
     * Sets the field's text directly, without focus or key events.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
