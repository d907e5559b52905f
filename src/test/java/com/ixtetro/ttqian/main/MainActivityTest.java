package com.ixtetro.ttqian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void applicationStartsAndMainShowsBottomMenu() {
        assertSame(RuntimeEnvironment.getApplication(), TtApplication.getInstance());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = activity.findViewById(R.id.bottom_menu);
        assertTrue(menu.isShown());
        assertEquals(7, activity.bottomMenu.getChildCount());
    }
}
