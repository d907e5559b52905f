/*
 * Starting the screen shows an envelope prompt; its share button closes the prompt and opens a
 * separate share dialog. The WeChat row in that dialog closes it too, and because WeChat is not
 * installed in the Robolectric environment, the screen shows the not-installed toast.
 */
package com.ixtetro.ttqian.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The share-red-envelope screen (nothing opens it, so it is started as declared): the envelope
 * prompt, the share dialog and the WeChat share, which needs WeChat installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRedEnvelopeActivityTest {

    @Test
    public void promptLeadsToTheShareDialogAndTheWeChatShare() {
        ShareRedEnvelopeActivity activity = Robolectric.buildActivity(ShareRedEnvelopeActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.shareButton).performClick();
        // Idles so the posted dismiss and the new dialog's show both run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        // assertNotSame makes sure the latest dialog is a new share dialog, not the prompt still
        // on record.
        assertNotSame(prompt, share);
        assertTrue(share.isShowing());

        share.findViewById(R.id.rl_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isShowing());
        assertEquals(activity.getString(R.string.inform_wx_or_qq_not_installed), ShadowToast.getTextOfLatestToast());
    }
}
