/*
 * Runs on the UI thread when the group-invite image file already existed: it shows the success
 * toast only and skips the media scan.
 */
package com.ixtetro.ttqian.utils.webview;

import android.widget.Toast;

class MallInterface$19$1$1$1
  implements Runnable
{
  final MallInterface$19$1$1 parent;
  
  MallInterface$19$1$1$1(MallInterface$19$1$1 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void run()
  {
    // Returns early if the activity has been cleared while the save thread was running.
    if (parent.parent.parent.mallInterface.mActivity == null) {
      return;
    }
    Toast.makeText(parent.parent.parent.mallInterface.mActivity, "保存图片成功", 0).show();
  }
}
