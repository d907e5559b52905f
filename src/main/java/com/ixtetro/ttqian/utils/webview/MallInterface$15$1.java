/*
 * Receives the loaded invite image and shares it to Weixin through a new ShareHelper, passing the
 * share type captured by the outer runnable.
 */
package com.ixtetro.ttqian.utils.webview;

import android.graphics.Bitmap;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.referer.ImageCallback;

class MallInterface$15$1
  implements ImageCallback
{
  final MallInterface$15 parent;
  
  MallInterface$15$1(MallInterface$15 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void onFailure() {}
  
  @Override
  public void onSuccess(Bitmap paramBitmap)
  {
    new ShareHelper(parent.mallInterface.mActivity).shareBitmapToWeixin(parent.mallInterface.mActivity, parent.type, paramBitmap, new MallInterface$15$1$1(this));
  }
}
