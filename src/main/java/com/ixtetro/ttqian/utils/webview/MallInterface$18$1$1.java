/*
 * Background task that writes the loaded invite image as a PNG to the root of external storage,
 * named ttq_ plus MD5.getMD5 of the url plus .png, then posts the matching toast runnable to the
 * UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import com.ali.auth.third.core.storage.aes.MD5;
import com.ixtetro.util2.ImageFileUtil;

import java.io.File;

class MallInterface$18$1$1
  implements Runnable
{
  final MallInterface$18$1 parent;
  final Bitmap bitmap;
  
  MallInterface$18$1$1(MallInterface$18$1 paramParent, Bitmap paramBitmap)
  {
    parent = paramParent;
    bitmap = paramBitmap;
  }
  
  @Override
  public void run()
  {
    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    String fileName = "ttq_" + MD5.getMD5(parent.parent.url) + ".png";
    File imageFile = new File(dirPath + File.separator + fileName);
    Activity localActivity;
    Runnable localRunnable;
    // The name depends only on the url, so a second save of the same url finds the file and skips
    // both the write and the scan.
    if (imageFile.exists())
    {
      localActivity = parent.parent.mallInterface.mActivity;
      localRunnable = new MallInterface$18$1$1$1(this);
    }
    else
    {
      ImageFileUtil.savePng(dirPath, fileName, bitmap);
      localActivity = parent.parent.mallInterface.mActivity;
      localRunnable = new MallInterface$18$1$1$2(this, imageFile);
    }
    // Both branches post to the UI thread because this code runs on the thread started in
    // MallInterface$18$1.
    localActivity.runOnUiThread(localRunnable);
  }
}
