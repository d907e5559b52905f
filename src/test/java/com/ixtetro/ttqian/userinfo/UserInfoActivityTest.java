/*
 * Logs in with a known nickname, opens the account screen, and follows the nickname edit through
 * UserNickNameActivity and back, then logs out. The editor saves to the server and finishes. Its
 * result is then handed to the account screen by hand, and the screen must show the new name.
 * Logging out goes through a confirmation dialog, and its positive button clears the stored user
 * and closes the screen.
 */
package com.ixtetro.ttqian.userinfo;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.nickname.UserNickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The account screen shows the user, changes the nickname on the server, and logs out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void changesTheNicknameAndLogsOut() {
        Class<? extends Activity> userInfo = MineTestSupport.screen("com.ixtetro.ttqian.userinfo.UserInfoActivity");
        MineTestSupport.login("userinfo-openid", "旧昵称");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(userInfo).setup();
        Activity activity = controller.get();
        assertEquals("旧昵称", ((TextView) activity.findViewById(R.id.user_nick_name)).getText().toString());

        click(activity.findViewById(R.id.rlayout_nickname_row));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserNickNameActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is built from the intent the account screen sent, so it gets the same extras
        // a real launch would.
        UserNickNameActivity nickName = Robolectric.buildActivity(UserNickNameActivity.class, editor).setup().get();
        ((EditText) nickName.findViewById(R.id.edittext_nickname)).setText("新昵称");
        click(nickName.findViewById(R.id.btn_save));
        // Saving is asynchronous; the editor finishing marks the end of the server round trip, and
        // only then is the stored user checked.
        idleUntil(nickName::isFinishing);
        assertEquals("新昵称", VariableManager.INSTANCE.getUserInfo().getName());
        // Robolectric does not deliver the editor's result by itself, so RESULT_OK is passed back
        // by hand. The account screen must then refresh the name from the stored user.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, null);
        assertEquals("新昵称", ((TextView) activity.findViewById(R.id.user_nick_name)).getText().toString());

        click(activity.findViewById(R.id.layout_logout_button));
        // Logout only takes effect after the confirmation dialog's positive button.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(VariableManager.INSTANCE.getUserInfo());
        assertTrue(activity.isFinishing());
    }
}
