/*
 * Defines the interface through which the mall web page's requests reach native code; each method
 * is one host action, with its arguments supplied by the page.
 */
package com.ixtetro.ttqian.utils.webview;

public interface MallJsCallback {
    void downloadApp(String url, String savePath);

    void openApp(String packageName);

    void saveGroupInviteQrCodeImage(String imageUrl);

    void saveMentorQrCodeImage(String qrCodeImage, int type);

    void syncTaobaoOrders();

    void tabChange(int position);

    void verifyUser();
}
