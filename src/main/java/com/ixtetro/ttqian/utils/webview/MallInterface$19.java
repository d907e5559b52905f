/*
 * Runnable that starts saving a group-invite image: it loads the image for the url and hands the
 * bitmap to MallInterface$19$1.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.referer.ShareImageHelper;

class MallInterface$19
  implements Runnable
{
  final MallInterface mallInterface;
  final String url;
  
  MallInterface$19(MallInterface paramMallInterface, String paramString)
  {
    mallInterface = paramMallInterface;
    url = paramString;
  }
  
  @Override
  public void run()
  {
    ShareImageHelper.loadGroupInviteImage(url, new MallInterface$19$1(this));
  }
}
