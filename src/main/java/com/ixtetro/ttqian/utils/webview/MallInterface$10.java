/*
 * Share callback that, once a share completes, tells the loaded page by running its
 * weixinShareSuccess JavaScript function in the WebView.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MallInterface$10
  implements ShareCallback
{
  final MallInterface mallInterface;
  
  MallInterface$10(MallInterface paramMallInterface)
  {
    mallInterface = paramMallInterface;
  }
  
  @Override
  public void onShareComplete(Context paramContext)
  {
    // The call is made directly inside the callback, with no hop to the UI thread.
    mallInterface.mWebView.loadUrl("javascript:weixinShareSuccess()");
  }
}
