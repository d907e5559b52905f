/*
 * Runs on the UI thread after a new image file has been written: it shows the success toast and
 * asks the media scanner to index the file, both through MediaScannerConnection and through the
 * scan-file broadcast.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class MallInterface$18$1$1$2
  implements Runnable
{
  final MallInterface$18$1$1 parent;
  final File savedFile;
  
  MallInterface$18$1$1$2(MallInterface$18$1$1 paramParent, File paramFile)
  {
    parent = paramParent;
    savedFile = paramFile;
  }
  
  @Override
  public void run()
  {
    // The activity can be cleared while the save thread runs; in that case nothing is shown,
    // scanned or broadcast.
    if (parent.parent.parent.mallInterface.mActivity == null) {
      return;
    }
    Toast.makeText(parent.parent.parent.mallInterface.mActivity, "保存图片成功", 0).show();
    MediaScannerConnection.scanFile(parent.parent.parent.mallInterface.mActivity.getApplicationContext(), new String[] { savedFile.getAbsolutePath() }, null, null);
    Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
    localIntent.setData(Uri.parse("file://" + savedFile.getAbsolutePath()));
    parent.parent.parent.mallInterface.mActivity.sendBroadcast(localIntent);
  }
}
