/*
 * Exercises AdLinkHelper.openLink, which picks where a shop link opens from the link and from
 * which shop packages are installed, plus one check on stored banners in VariableManager. install
 * registers a package with Robolectric's package manager, and open returns the intent that
 * openLink started from the application. With the shop's package installed, the link goes to that
 * app, either as an explicit activity or as the app's own URI scheme. Without it, the link falls
 * back to a plain ACTION_VIEW.
 */
package com.ixtetro.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AdLinkHelperTest {

    /**
     * Only packageName is set, and that is enough for the helper to see the package as installed.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static Intent open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        AdLinkHelper.openLink(app, link);
        // The application context starts the activity, so the started intent is read from the
        // application's shadow.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aTaobaoLinkOpensInTheInstalledTaobaoApp() {
        install("com.taobao.taobao");
        Intent intent = open("https://item.taobao.com/item.htm?id=42");
        // The link opens in the installed app's browser activity, with the same URL passed as
        // data.
        assertEquals("com.taobao.browser.BrowserActivity", intent.getComponent().getClassName());
        assertEquals("https://item.taobao.com/item.htm?id=42", intent.getDataString());
    }

    @Test
    public void aJdLinkOpensTheProductInTheInstalledJdApp() {
        install("com.jingdong.app.mall");
        Intent intent = open("https://item.jd.com/100042.html");
        // This app is reached through its own URI scheme instead of a component name.
        assertEquals("openApp.jdMobile", intent.getData().getScheme());
        // The product id 100042 is taken from the path of the item URL and put into the data as
        // the JSON field skuId.
        assertEquals(true, intent.getDataString().contains("\"skuId\":\"100042\""));
    }

    @Test
    public void withoutTheShopAppTheLinkOpensInTheWeb() {
        Intent intent = open("https://item.taobao.com/item.htm?id=42");
        // With no shop app installed, no component is set, so the system chooses the viewer for
        // the URL.
        assertNull(intent.getComponent());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://item.taobao.com/item.htm?id=42", intent.getDataString());
    }

    @Test
    public void aStoredBannerWithoutALanguageIsDropped() {
        Banner banner = new Banner();
        banner.setId("9");
        // The banner's time window runs from a minute ago to a minute from now, so it is current,
        // and it targets this app's package. The only thing it lacks is a language.
        banner.setBegin(new Date(System.currentTimeMillis() - 60000));
        banner.setEnd(new Date(System.currentTimeMillis() + 60000));
        banner.setLevel(1);
        banner.setPkg_names(RuntimeEnvironment.getApplication().getPackageName());
        VariableManager.INSTANCE.saveIxtetroMessages(Collections.singletonList(banner));
        // The save accepts the list, but the read returns nothing, so the banner without a
        // language was dropped.
        assertTrue(VariableManager.INSTANCE.getIxtetroMessages().isEmpty());
    }
}
