package com.ixtetro.webview;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChromeClientTest {

    @Test
    public void aPagesFileChooserGetsThePictureChosenInTheGallery() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        ChromeClient client = new ChromeClient(activity);
        final Uri[][] chosen = new Uri[1][];
        client.onShowFileChooser(new WebView(activity), new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);

        Dialog sources = ShadowDialog.getLatestDialog();
        sources.findViewById(R.id.btn_gallery).performClick();
        assertEquals(5173, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        Uri picture = Uri.parse("content://media/external/images/media/7");
        client.onActivityResult(Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, chosen[0][0]);
    }
}
