/*
 * Share callback that, on completion, posts the page's weixinShareSuccess call through
 * runOnUiThread, since WebView methods are meant to run on the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MallInterface$14
  implements ShareCallback
{
  final MallInterface mallInterface;
  
  MallInterface$14(MallInterface paramMallInterface)
  {
    mallInterface = paramMallInterface;
  }
  
  @Override
  public void onShareComplete(Context paramContext)
  {
    mallInterface.mActivity.runOnUiThread(new MallInterface$14$1(this));
  }
}
