/*
 * Runnable that starts saving an invite image: it loads the image picked by source and url and
 * hands the bitmap to MallInterface$18$1 for writing.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.referer.ShareImageHelper;

class MallInterface$18
  implements Runnable
{
  final MallInterface mallInterface;
  final int source;
  final String url;
  
  MallInterface$18(MallInterface paramMallInterface, int paramInt, String paramString)
  {
    mallInterface = paramMallInterface;
    source = paramInt;
    url = paramString;
  }
  
  @Override
  public void run()
  {
    ShareImageHelper.loadInviteImage(source, url, new MallInterface$18$1(this));
  }
}
