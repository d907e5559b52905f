/*
 * downloads an image with OkHttp and copies its bytes into a file in the root of external storage;
 * on success the written file is handed to MallInterface$17$1 on the activity's UI thread, and on
 * an error status or any IOException a short failure toast is shown there instead, so both
 * outcomes go through mallInterface.mActivity
 */
package com.ixtetro.ttqian.utils.webview;

import android.os.Environment;
import android.widget.Toast;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class MallInterface$17
  implements Callback
{
  final MallInterface mallInterface;
  /**
   * kept only to name the saved file
   */
  final String url;
  
  MallInterface$17(MallInterface paramMallInterface, String paramString)
  {
    mallInterface = paramMallInterface;
    url = paramString;
  }
  
  @Override
  public void onFailure(Call paramCall, IOException paramIOException)
  {
    showSaveFailed();
  }

  // OkHttp answers on its worker thread, which has no Looper for a Toast
  private void showSaveFailed()
  {
    mallInterface.mActivity.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        // 0 is Toast.LENGTH_SHORT
        Toast.makeText(mallInterface.mActivity, "保存图片失败", 0).show();
      }
    });
  }
  
  @Override
  public void onResponse(Call paramCall, Response paramResponse)
  {
    byte[] arrayOfByte = new byte[2048];
    InputStream localInputStream = null;
    FileOutputStream localFileOutputStream = null;
    try
    {
      // an error page is no image: it is not saved
      if (!paramResponse.isSuccessful()) {
        throw new IOException("HTTP " + paramResponse.code());
      }
      paramResponse.body().contentLength();
      localInputStream = paramResponse.body().byteStream();
      // the image is saved under the last path segment of the url
      File localFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + url.substring(url.lastIndexOf('/') + 1));
      localFileOutputStream = new FileOutputStream(localFile);
      int i;
      while ((i = localInputStream.read(arrayOfByte)) != -1) {
        // only the i bytes just read are written, since the last chunk is usually shorter than
        // 2048
        localFileOutputStream.write(arrayOfByte, 0, i);
      }
      localFileOutputStream.flush();
      mallInterface.mActivity.runOnUiThread(new MallInterface$17$1(this, localFile));
    }
    catch (IOException localIOException)
    {
      // also reached from the status check above, so a non-success reply gives the same toast
      showSaveFailed();
    }
    finally
    {
      // either stream may still be null if the error came before it was opened; each close is
      // guarded alone so one failing does not skip the other
      if (localInputStream != null) {
        try
        {
          localInputStream.close();
        }
        catch (IOException localIOException1)
        {
          localIOException1.printStackTrace();
        }
      }
      if (localFileOutputStream != null) {
        try
        {
          localFileOutputStream.close();
        }
        catch (IOException localIOException2)
        {
          localIOException2.printStackTrace();
        }
      }
    }
  }
}
