package com.ixtetro.ttqian.mall.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import com.ixtetro.ttqian.data.bean.mall.banner.BannerItem;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;

/**
 * The page bridge of the full-screen browser: the same "MallInterface" bridge the other web
 * containers register, with the activity as its host callback (MallJsCallback) like theirs; the
 * host takes banner callbacks as well.
 */
public class MallJsInterface extends MallInterface {

    public interface MallCallback {
        void onItemLoaded(BannerItem item, int position);

        void onLoadFailed();

        void onPageChanged(int position);
    }

    public MallJsInterface(Activity activity, MallCallback callback, WebView webView) {
        super(activity, (MallJsCallback) activity, webView);
    }

    public void release() {
        onDestroy();
    }
}
