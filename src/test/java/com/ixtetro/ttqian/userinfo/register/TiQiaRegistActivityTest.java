/*
 * Walks the phone registration screen through its stages and checks the stored user: first button,
 * code send, code verify, then password and nickname. Each stage waits for the next part of the
 * screen to become visible. A number made beforehand by registerPhone is refused at the first
 * stage, and the screen stays on it. E-mail registration takes its address and password from
 * intent extras, refuses to register while consent is withdrawn, and stores the e-mail once
 * consent is given again.
 */
package com.ixtetro.ttqian.userinfo.register;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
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

/** Register by phone (SMS code) or by e-mail; a used phone number is refused. */
@RunWith(RobolectricTestRunner.class)
public class TiQiaRegistActivityTest {

    @Before
    public void freshStart() {
        // Starts each test with no stored user, so the null check and the stored phone or e-mail
        // come from this test alone.
        MineTestSupport.loggedOut();
    }

    @Test
    public void registersByPhoneWithTheSentCode() {
        BackendServer.start();
        TiQiaRegistActivity activity = Robolectric.buildActivity(TiQiaRegistActivity.class).setup().get();
        type(activity, R.id.edittext_tiqia_login_phone, "13900000001");
        click(activity.findViewById(R.id.but_first));
        // Passing the first stage shows layout_second; waiting for it means the number was
        // accepted before the code is sent.
        idleUntil(() -> activity.findViewById(R.id.layout_second).getVisibility() == View.VISIBLE);

        click(activity.findViewById(R.id.but_send));
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.editText_ticoin_cashout_zhifubao_verifycode, BackendServer.smsCode("13900000001"));
        click(activity.findViewById(R.id.but_verify_code));
        // Verifying the code reveals the register button; only then are the password and nickname
        // typed.
        idleUntil(() -> activity.findViewById(R.id.but_regist).getVisibility() == View.VISIBLE);

        type(activity, R.id.edittext_tiqia_login_password, "secret1");
        type(activity, R.id.edittext_tiqia_nickname, "手机注册用户");
        click(activity.findViewById(R.id.but_regist));
        idleUntil(activity::isFinishing);
        assertEquals("13900000001", VariableManager.INSTANCE.getUserInfo().getPhone());
        assertEquals("手机注册用户", VariableManager.INSTANCE.getUserInfo().getName());
    }

    @Test
    public void usedPhoneIsRefused() throws Exception {
        // The number is registered first, so the screen's first check finds it already in use.
        registerPhone("13900000002");
        TiQiaRegistActivity activity = Robolectric.buildActivity(TiQiaRegistActivity.class).setup().get();
        type(activity, R.id.edittext_tiqia_login_phone, "13900000002");
        click(activity.findViewById(R.id.but_first));

        idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the first layout must still be visible, and no user is stored.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_first).getVisibility());
        assertNull(VariableManager.INSTANCE.getUserInfo());
    }

    @Test
    public void registersAnEmailAccount() {
        BackendServer.start();
        // This activity reads the address and password from these extras and has no fields of its
        // own for them.
        Intent intent = new Intent().putExtra("intent_param_email", "reg@example.com").putExtra("intent_param_password", "secret2");
        TiQiaRegistOnlyEmailActivity activity = Robolectric.buildActivity(TiQiaRegistOnlyEmailActivity.class, intent).setup().get();

        // Consent starts accepted; this tap withdraws it, so the register tap after it must show
        // the agreement toast and leave the page open.
        click(activity.findViewById(R.id.layout_agree));
        click(activity.findViewById(R.id.but_regist));
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The second tap restores consent, and registering then succeeds and finishes.
        click(activity.findViewById(R.id.layout_agree));
        click(activity.findViewById(R.id.but_regist));
        idleUntil(activity::isFinishing);
        assertEquals("reg@example.com", VariableManager.INSTANCE.getUserInfo().getEmail());
    }

    /** A phone account made the way the phone registration makes it (code, verify, register). */
    static void registerPhone(String phone) throws Exception {
        // The same JSONObject gathers phone, code and password across the three calls, matching
        // the screen's stages.
        JSONObject p = new JSONObject();
        p.put("phone", phone);
        MineTestSupport.page("tjtt/user/phoneCode", p);
        p.put("code", BackendServer.smsCode(phone));
        MineTestSupport.page("tjtt/user/verifyCode", p);
        p.put("password", "secret");
        // errcode must be 10000, or the test calling this would be checking a number that was
        // never registered.
        assertEquals(10000, MineTestSupport.page("tjtt/user/register", p).getIntValue("errcode"));
    }

    /**
     * Sets the field's text directly, without focus or key events.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
