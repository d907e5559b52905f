/*
 * Runnable that, when run, triggers the back action of the MallInterface's host activity through
 * onBackPressed.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$1
  implements Runnable
{
  final MallInterface mallInterface;
  
  MallInterface$1(MallInterface paramMallInterface)
  {
    mallInterface = paramMallInterface;
  }
  
  @Override
  public void run()
  {
    mallInterface.mActivity.onBackPressed();
  }
}
