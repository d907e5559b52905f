package com.ixtetro.tmpdebug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpAssetDebugTest {
    @Test
    public void t() throws Exception {
        String[] l = RuntimeEnvironment.getApplication().getAssets().list("h5/js");
        System.out.println("ASSETS " + java.util.Arrays.toString(l));
        try {
            RuntimeEnvironment.getApplication().getAssets().open("h5/js/get_news_url.js").close();
            System.out.println("OPEN OK");
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        System.out.println("TT " + com.ixtetro.util2.AppUtil.readAssetText(com.ixtetro.ttqian.TtApplication.getAppContext(), "h5/js/get_news_url.js"));
    }
}
