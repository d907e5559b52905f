/*
 * Opens the explanation page and searches its whole view tree for the text "脉搏波".
 */
package com.ixtetro.bpg;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page that explains how the camera measures. */
@RunWith(RobolectricTestRunner.class)
public class SoftBpgPrincipleActivityTest {

    /**
     * A depth-first search: it returns true at the first TextView whose text contains part, and
     * descends into every ViewGroup child, so the text is found at any depth.
     */
    private static boolean shows(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void explainsThePulseWave() {
        SoftBpgPrincipleActivity activity = Robolectric.buildActivity(SoftBpgPrincipleActivity.class).setup().get();
        // Searching from the decor view covers everything in the window, including the title bar.
        assertTrue(shows(activity.getWindow().getDecorView(), "脉搏波"));
    }
}
