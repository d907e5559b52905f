/*
 * Runnable that reports a completed share to the page by calling its qqShareSuccess function in
 * the WebView.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$13$1
  implements Runnable
{
  final MallInterface$13 parent;
  
  MallInterface$13$1(MallInterface$13 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void run()
  {
    parent.mallInterface.mWebView.loadUrl("javascript:qqShareSuccess()");
  }
}
