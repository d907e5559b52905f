/*
 * Makes WebView pages served from app hosts, or from URLs containing "webshop", use bundled JS and
 * CSS assets instead of downloading them. It also reports load errors to an ErrorListener and
 * decides which navigations stay in the view. Each request's last path segment is matched against
 * the asset lists; a JS match is tried first, then CSS, and anything unmatched or unreadable goes
 * to the network.
 */
package com.ixtetro.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.net.URL;

public class LocalResourceWebViewClient extends WebViewClient {

    /**
     * Lookup checks whether an entry contains the requested file name, and the first entry that
     * does wins. For example, ".../jquery.js?v=3" has the path segment "jquery.js", which matches
     * "h5/js/jquery.js".
     */
    private static final String[] jsFiles = {
            "h5/js/bootstrap.js",
            "h5/js/clipboard.min.js",
            "h5/js/echo.min.js",
            "h5/js/jquery.js",
            "h5/js/jquery.waypoints.min.js",
            "h5/js/spin.min.js",
            "h5/js/toastr.min.js",
            "h5/js/slick.min.js",
            "h5/js/g2.js",
            "h5/js/iscroll-probe.min.js",
            "h5/js/requestAnimationFrame.min.js",
            "h5/js/json2-min.js",
            "h5/js/minirefresh.min.js",
            "h5/js/js.cookie.js",
            "h5/js/inview.min.js",
            "h5/js/lightbox.min.js",
            "h5/js/sticky.min.js",
            "h5/js/vue.min.js",
            "h5/js/aes.min.js",
            "h5/js/lib-typedarrays-min.js",
            "h5/js/lightbox-plus-jquery.min.js",
            "h5/js/plupload.full.min.js",
            "h5/js/sha1.js"
    };
    private static final String[] cssFiles = {
            "h5/css/bootstrap.css",
            "h5/css/toastr.min.css",
            "h5/css/jquery.raty.css",
            "h5/css/slick.css",
            "h5/css/slick-theme.css",
            "h5/css/minirefresh.min.css",
            "h5/css/lightbox.min.css"
    };

    private ErrorListener errorListener;

    public LocalResourceWebViewClient(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /** A page of the app's own: the H5 hosts its code opens (h5.mall.example, h5.shop.example, ...). */
    public static boolean isAppPage(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.startsWith("h5.") && host.endsWith(".example");
    }

    private String findJsPath(String url) {

        try {
            URL urlObj = new URL(url);
            String fileName = urlObj.getPath().substring(urlObj.getPath().lastIndexOf("/") + 1);
            // A name containing "js" anywhere, such as "data.json", still goes through the search
            // and simply finds no entry. An empty segment, from a path ending in "/", returns null
            // at once.
            if (fileName.length() == 0 || !fileName.contains("js"))
                return null;

            for (String js : jsFiles) {
                if (js.contains(fileName))
                    return js;
            }
        } catch (Exception e) {

        }

        return null;
    }

    private String findCssPath(String url) {


        try {
            URL urlObj = new URL(url);
            String fileName = urlObj.getPath().substring(urlObj.getPath().lastIndexOf("/") + 1);
            if (fileName.length() == 0 || !fileName.contains("css"))
                return null;

            for (String css : cssFiles) {
                if (css.contains(fileName))
                    return css;
            }
        } catch (Exception e) {

        }

        return null;

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        // The older callback reports every error it receives, with no frame check.
        if (this.errorListener != null)
            this.errorListener.onReceivedError();

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        // Only main-frame failures are reported, so a missing image or script does not make the
        // whole page count as failed.
        if (this.errorListener != null && request.isForMainFrame())
            this.errorListener.onReceivedError();

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        String url = request.getUrl().toString();

        if (!url.contains("webshop") && !isAppPage(url)) return super.shouldInterceptRequest(view, request);

        // 优先使用本地打包的js/css资源
        String jsPath = findJsPath(url);
        if (jsPath == null) {
            String cssPath = findCssPath(url);
            if (cssPath != null) {
                // If the asset cannot be opened, the exception is printed and the request falls
                // through to the default network load.
                try {
                    return new WebResourceResponse("text/css", "utf-8", view.getContext().getAssets().open(cssPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {

            try {
                // A JS match skips the CSS lookup entirely.
                return new WebResourceResponse("application/x-javascript", "utf-8", view.getContext().getAssets().open(jsPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // This is the same lookup for the string-based callback that older WebView versions call.
        if (!url.contains("webshop") && !isAppPage(url)) return super.shouldInterceptRequest(view, url);

        String jsPath = findJsPath(url);
        if (jsPath == null) {

            String cssPath = findCssPath(url);
            if (cssPath != null) {
                try {
                    return new WebResourceResponse("text/css", "utf-8", view.getContext().getAssets().open(cssPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        } else {
            try {
                return new WebResourceResponse("application/x-javascript", "utf-8", view.getContext().getAssets().open(jsPath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // startsWith("http") covers both http and https. Matching links are loaded into this same
        // view.
        if (url.startsWith("http") && (url.contains("webshop") || url.contains("shop.vendor.example") || url.contains("cdn.vendor.example") || isAppPage(url))) {
            view.loadUrl(url);

        } else {
            try {

                // All other links, including other sites and non-web schemes, go to an external
                // ACTION_VIEW activity. If no app can handle the link, the exception is swallowed
                // and nothing opens.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {

            }
        }

        // The method always returns true, so the WebView never loads the URL by itself; loading
        // happens only through the explicit loadUrl call.
        return true;
    }
}
