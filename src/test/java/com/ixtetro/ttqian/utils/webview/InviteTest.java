/*
 * Drives the mall container's MallInterface bridge through BridgePage from a task page and checks
 * what each invite call does on the app side: the invite-code dialog and the script it sends back,
 * the screens it opens, the contact list and SMS intent, and the saved poster file. Account state
 * lives in the VariableManager singleton, so the @Before step logs out and each test logs in
 * through MineTestSupport when it needs a user. Started activities are taken from the shadow
 * application's queue in order, and work that finishes later is awaited by idling the main looper
 * until the expected script or toast appears.
 */
package com.ixtetro.ttqian.utils.webview;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.view.InputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The invite work an H5 task page asks of the app through window.MallInterface in the
 * mall container: invite code, invite pages, contacts and SMS invites, invite poster.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest {

    /**
     * Activity class name and page address shared by every test; each bridge call runs as if made
     * from this page in this container.
     */
    static final String MALL = "com.ixtetro.ttqian.webact.MallBrowserActivity";
    static final String TASK_PAGE = "https://h5.mall.example/h5/playmoney/task/index.html";

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() {
        // Clears any user a previous test left in the singleton, so tests do not depend on the
        // order they run in.
        VariableManager.INSTANCE.logout();
    }

    /**
     * Opens a fresh container page for each test, with MallInterface as the name the bridge is
     * registered under.
     */
    private BridgePage page() {
        return BridgePage.open(MALL, TASK_PAGE, "MallInterface");
    }

    /** The page asks for the friend's invite code; an empty code is refused, a code goes back to the page. */
    @Test
    public void inviteCodeIsAskedAndSentToThePage() throws Exception {
        MineTestSupport.login("invite-code-openid", "邀请码用户");
        BridgePage page = page();
        page.call("inputInviteCode");
        // Running the queued main-thread work lets the dialog show before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The first confirm happens with the edit text still empty, so the expected result is the
        // refusal toast and not a script.
        dialog.findViewById(com.ixtetro.ttqian.R.id.confirm_inputInviteCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // the dialog takes one confirm a second (wall-clock time)
        dialog.getEditText().setText("T10001");
        dialog.findViewById(com.ixtetro.ttqian.R.id.confirm_inputInviteCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The code typed into the dialog reaches the page as a quoted string argument to
        // commitInviteCode.
        assertEquals("javascript:commitInviteCode(\"T10001\")", page.lastScript());

        // The page can also close the dialog itself through the bridge. The test only needs the
        // dialog to be hidden afterwards.
        page.call("dismissInviteCodeDialog", 5);
        assertFalse(dialog.isShowing());
    }

    /** Invite friends, rules, contacts and face-to-face pages open in the mall browser; logged out, login comes first. */
    @Test
    public void invitePagesOpenInTheMallBrowser() {
        BridgePage page = page();
        page.call("toInviteFriendPage", 0);
        // While logged out, the same call starts the login screen instead of the invite page.
        // nextScreen removes that intent from the queue, so the next check sees only what the
        // later call starts.
        assertEquals("com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity", nextScreen().getComponent().getClassName());

        MineTestSupport.login("invite-pages-openid", "邀请页用户");
        page.call("toInviteFriendPage", 0);
        // Every expected page sits in the same directory as TASK_PAGE, with only the file name
        // changed. type=0 in the first address carries the argument of the call.
        assertPage("https://h5.mall.example/h5/playmoney/task/invite_friend.html?type=0");
        page.call("toInviteFriendRulePage");
        assertPage("https://h5.mall.example/h5/playmoney/task/invite_rule.html");
        page.call("toInviteContactPage");
        assertPage("https://h5.mall.example/h5/playmoney/task/invite_contacts.html");
        page.call("toFace2FacePage");
        assertPage("https://h5.mall.example/h5/playmoney/task/face2face_code.html");
    }

    /** The phone's contacts go to the page; a contact is invited by SMS and remembered as invited. */
    @Test
    public void contactsAreListedAndInvitedBySms() {
        User user = MineTestSupport.login("invite-sms-openid", "短信邀请用户");
        VariableManager.INSTANCE.setInviteCode(user.getInviteCode()); // as Mine stores it from get_my_data
        // Resets the stored contacts data so that the invited list read at the end holds only the
        // number invited in this test.
        VariableManager.INSTANCE.setLocalContactsData("");
        // Binds PhoneContacts to the contacts authority, so queries for ContactsContract URIs
        // return its single row. Granting READ_CONTACTS lets the bridge read them without asking
        // for permission.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        BridgePage page = page();

        page.call("getContactsList");
        // String.valueOf turns a null script into "null", so the wait does not throw before the
        // page has received any script.
        idleUntil(() -> String.valueOf(page.lastScript()).startsWith("javascript:showContactsList("));
        // The provider stores the number as "138 0000-1111", but the page expects the digits
        // without the space and the dash, mapped to the contact's name.
        assertTrue(page.lastScript(), page.lastScript().contains("\"13800001111\":\"张三\""));

        page.call("sendInviteMessage", "13800001111");
        Intent sms = nextScreen();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800001111", sms.getDataString());
        // The SMS body carries the user's invite code. That is why the code was stored in
        // VariableManager first.
        assertTrue(sms.getStringExtra("sms_body").contains("invitecode=" + user.getInviteCode()));
        assertTrue(((String) page.call("getInvitedContacts")).contains("13800001111"));
    }

    /** The mentor invite poster is composed from the page's QR image and saved to storage. */
    @Test
    public void invitePosterIsComposedAndSaved() throws Exception {
        MineTestSupport.login("invite-poster-openid", "海报用户");
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File qr = new File(app.getCacheDir(), "qr.png");
        // Writes a 60×60 solid black PNG into the cache directory. The page passes its address as
        // a file URI, in the same way it would pass a downloaded QR image.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(qr)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BridgePage page = page();

        page.call("saveMentorQrCodeImage", Uri.fromFile(qr).toString(), 0);
        // The poster is composed and saved after the call returns, so the test idles until the
        // success toast shows.
        idleUntil(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saved posters are found by name pattern in the external storage root. The check needs at
        // least one such file, and it must not be empty.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("ttq_") && name.endsWith(".png"));
        assertTrue(saved.length > 0);
        assertTrue(saved[0].length() > 0);
    }

    /**
     * getNextStartedActivity removes each intent it returns and gives null when the queue is
     * empty. Calls therefore have to match the order in which screens were started.
     */
    private Intent nextScreen() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Checks that the next started screen is the mall browser and that the expected address is in
     * its intent_param_url extra.
     */
    private void assertPage(String url) {
        Intent next = nextScreen();
        assertEquals(MALL, next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("intent_param_url"));
    }

    /** The phone's contacts: one person with one number. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // MatrixCursor.addRow needs exactly one value per column. The projection must
            // therefore ask for two columns, in the order name, then number.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"张三", "138 0000-1111"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Insert, delete and update are not reached by the tests. They return null or zero rows
         * only to meet the ContentProvider contract.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
