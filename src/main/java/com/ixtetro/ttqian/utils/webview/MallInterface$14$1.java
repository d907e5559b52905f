/*
 * Runnable that reports a completed share to the page by calling its weixinShareSuccess function
 * in the WebView.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$14$1
  implements Runnable
{
  final MallInterface$14 parent;
  
  MallInterface$14$1(MallInterface$14 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void run()
  {
    parent.mallInterface.mWebView.loadUrl("javascript:weixinShareSuccess()");
  }
}
