/*
 * Runnable posted by the dialog's confirm handler that performs the host activity's back action on
 * the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$12$1
  implements Runnable
{
  final MallInterface$12 parent;
  
  MallInterface$12$1(MallInterface$12 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void run()
  {
    parent.mallInterface.mActivity.onBackPressed();
  }
}
