/*
 * Share callback that, once a share completes, runs the page's qqShareSuccess JavaScript function
 * in the WebView directly inside the callback.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MallInterface$11
  implements ShareCallback
{
  final MallInterface mallInterface;
  
  MallInterface$11(MallInterface paramMallInterface)
  {
    mallInterface = paramMallInterface;
  }
  
  @Override
  public void onShareComplete(Context paramContext)
  {
    mallInterface.mWebView.loadUrl("javascript:qqShareSuccess()");
  }
}
