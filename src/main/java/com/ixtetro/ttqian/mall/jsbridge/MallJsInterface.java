package com.ixtetro.ttqian.mall.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import com.ixtetro.ttqian.data.bean.mall.banner.BannerItem;
import com.ixtetro.ttqian.utils.webview.MallInterface;

/**
 * The page bridge of the full-screen browser: the same "MallInterface" bridge the other web
 * containers register, for a host that takes banner callbacks instead of MallJsCallback (so the
 * bridge's host callbacks are not wired).
 */
public class MallJsInterface extends MallInterface {

    public interface MallCallback {
        void onItemLoaded(BannerItem item, int position);

        void onLoadFailed();

        void onPageChanged(int position);
    }

    public MallJsInterface(Activity activity, MallCallback callback, WebView webView) {
        super(activity, null, webView);
    }

    public void release() {
        onDestroy();
    }
}
