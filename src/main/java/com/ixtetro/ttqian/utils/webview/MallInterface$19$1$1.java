package com.ixtetro.ttqian.utils.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.ali.auth.third.core.storage.aes.MD5;
import com.ixtetro.util2.ImageFileUtil;

import java.io.File;

class MallInterface$19$1$1
  implements Runnable
{
  final MallInterface$19$1 parent;
  final Bitmap bitmap;
  
  MallInterface$19$1$1(MallInterface$19$1 paramParent, Bitmap paramBitmap)
  {
    parent = paramParent;
    bitmap = paramBitmap;
  }
  
  @Override
  public void run()
  {
    String str1 = Environment.getExternalStorageDirectory().getAbsolutePath();
    String str2 = "ttq_" + MD5.getMD5(parent.parent.url) + "_group_invite.png";
    File localFile = new File(str1 + File.separator + str2);
    Activity localActivity;
    Runnable localRunnable;
    if (localFile.exists())
    {
      localActivity = parent.parent.mallInterface.mActivity;
      localRunnable = new MallInterface$19$1$1$1(this);
    }
    else
    {
      ImageFileUtil.savePng(str1, str2, bitmap);
      localActivity = parent.parent.mallInterface.mActivity;
      localRunnable = new MallInterface$19$1$1$2(this, localFile);
    }
    localActivity.runOnUiThread(localRunnable);
  }
}
