/*
 * Runs on the UI thread after MallInterface$17 has written the downloaded image: it shows a short
 * toast and makes the new file known to the media scanner.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class MallInterface$17$1
  implements Runnable
{
  final MallInterface$17 parent;
  final File savedFile;
  
  MallInterface$17$1(MallInterface$17 paramParent, File paramFile)
  {
    parent = paramParent;
    savedFile = paramFile;
  }
  
  @Override
  public void run()
  {
    Toast.makeText(parent.mallInterface.mActivity, "保存图片成功", 0).show();
    MediaScannerConnection.scanFile(parent.mallInterface.mActivity.getApplicationContext(), new String[] { savedFile.getAbsolutePath() }, null, null);
    Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
    localIntent.setData(Uri.parse("file://" + savedFile.getAbsolutePath()));
    parent.mallInterface.mActivity.sendBroadcast(localIntent);
  }
}
