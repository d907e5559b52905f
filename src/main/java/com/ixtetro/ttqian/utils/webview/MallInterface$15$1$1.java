/*
 * Last link of the invite-image share chain: once the bitmap share completes, it runs
 * weixinShareSuccess in the WebView directly, without posting to the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MallInterface$15$1$1
  implements ShareCallback
{
  final MallInterface$15$1 parent;
  
  MallInterface$15$1$1(MallInterface$15$1 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void onShareComplete(Context paramContext)
  {
    parent.parent.mallInterface.mWebView.loadUrl("javascript:weixinShareSuccess()");
  }
}
