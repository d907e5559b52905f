package com.ixtetro.ttqian.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.util2.ClipboardHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The coupon search page: opened by a link (intent data), it hands the page the product title copied to the clipboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CouponSearchActivityTest {

    @Test
    public void aLinkOpensTheSearchPageWhichGetsTheCopiedProductTitle() {
        String copied = "【夏季新款T恤】 https://m.tb.cn/h.abc";
        ClipboardHelper.getInstance().copyText(copied);
        // The screen is named as a string and resolved through MineTestSupport.screen, so this
        // class needs no compile-time reference to it.
        String screen = "com.ixtetro.ttqian.coupon.CouponSearchActivity";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ttqian://h5.mall.example/h5/playmoney/coupon/search.html?from=link"))
                .setClassName(RuntimeEnvironment.getApplication(), screen);
        // Only create() runs; the page is already loaded by the end of onCreate.
        WebView webView = Robolectric.buildActivity(MineTestSupport.screen(screen), link).create().get().findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://h5.mall.example/h5/playmoney/coupon/search.html?from=link", web.getLastLoadedUrl());

        web.getWebChromeClient().onProgressChanged(webView, 100);
        // JSONObject.quote wraps the text in double quotes and escapes it, so the brackets, space
        // and link reach the page as one string argument.
        assertEquals("javascript:searchWithProductTitle(" + JSONObject.quote(copied) + ")", web.getLastLoadedUrl());
        assertEquals("", ClipboardHelper.getInstance().getClipText());
    }
}
