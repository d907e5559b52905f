/*
 * Image callback for the save-invite-image flow: on success it moves the PNG write onto a new
 * Thread; on failure it shows a failure toast if the activity is still set.
 */
package com.ixtetro.ttqian.utils.webview;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.ixtetro.ttqian.referer.ImageCallback;

class MallInterface$18$1
  implements ImageCallback
{
  final MallInterface$18 parent;
  
  MallInterface$18$1(MallInterface$18 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void onFailure()
  {
    if (parent.mallInterface.mActivity == null) {
      return;
    }
    Toast.makeText(parent.mallInterface.mActivity, "保存图片失败", 0).show();
  }
  
  @Override
  public void onSuccess(Bitmap paramBitmap)
  {
    new Thread(new MallInterface$18$1$1(this, paramBitmap)).start();
  }
}
