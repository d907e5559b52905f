/*
 * Tests ChromeClient's file chooser for web pages. onShowFileChooser shows a dialog with a gallery
 * button and a camera button. Each button starts an activity for a result with its own request
 * code, 5173 for the gallery and 5174 for the camera. The client's own onActivityResult then hands
 * the chosen or captured picture to the page's ValueCallback as a one-element Uri array.
 * Permissions are granted beforehand, so each click starts its activity at once instead of asking
 * first.
 */
package com.ixtetro.webview;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChromeClientTest {

    @Test
    public void aPagesFileChooserGetsThePictureChosenInTheGallery() {
        // A plain Activity is enough here; the client needs nothing from it but the activity
        // itself.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        ChromeClient client = new ChromeClient(activity);
        // A one-slot array lets the anonymous callback store its value, because a captured local
        // must be effectively final.
        final Uri[][] chosen = new Uri[1][];
        client.onShowFileChooser(new WebView(activity), new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);

        Dialog sources = ShadowDialog.getLatestDialog();
        sources.findViewById(R.id.btn_gallery).performClick();
        // The test fixes the request code the gallery uses.
        assertEquals(5173, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The client's onActivityResult takes no request code, so the client itself must remember
        // which source it opened.
        client.onActivityResult(Activity.RESULT_OK, new Intent().setData(picture));
        // The gallery result's data URI is passed through as the only element.
        assertEquals(picture, chosen[0][0]);
    }

    @Test
    public void aPagesFileChooserGetsThePhotoTakenWithTheCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        // The external storage root is set to the directory that holds the public Pictures folder,
        // so a photo file created under either location sits in the same test directory tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        ChromeClient client = new ChromeClient(activity);
        final Uri[][] chosen = new Uri[1][];
        client.onShowFileChooser(new WebView(activity), new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        // The camera uses a different code from the gallery, 5174.
        assertEquals(5174, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // The result intent is empty, as a camera that wrote into a given file returns it. The
        // client still answers with one file: URI.
        client.onActivityResult(Activity.RESULT_OK, new Intent());
        assertNotNull(chosen[0]);
        assertEquals(1, chosen[0].length);
        assertEquals("file", chosen[0][0].getScheme());
    }
}
