/*
 * Runnable that starts the invite-image share: it loads the image chosen by source and url, and
 * its callback chain shares the bitmap and then notifies the page.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.referer.ShareImageHelper;

class MallInterface$15
  implements Runnable
{
  final MallInterface mallInterface;
  final int source;
  final String url;
  /**
   * Share type forwarded unchanged to shareBitmapToWeixin; this class does not read it itself.
   */
  final int type;
  
  MallInterface$15(MallInterface paramMallInterface, int paramInt1, String paramString, int paramInt2)
  {
    mallInterface = paramMallInterface;
    source = paramInt1;
    url = paramString;
    type = paramInt2;
  }
  
  @Override
  public void run()
  {
    ShareImageHelper.loadInviteImage(source, url, new MallInterface$15$1(this));
  }
}
