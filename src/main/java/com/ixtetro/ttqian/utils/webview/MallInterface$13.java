/*
 * Share callback that, on completion, posts the page's qqShareSuccess call through runOnUiThread,
 * since WebView methods are meant to run on the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MallInterface$13
  implements ShareCallback
{
  final MallInterface mallInterface;
  
  MallInterface$13(MallInterface paramMallInterface)
  {
    mallInterface = paramMallInterface;
  }
  
  @Override
  public void onShareComplete(Context paramContext)
  {
    mallInterface.mActivity.runOnUiThread(new MallInterface$13$1(this));
  }
}
