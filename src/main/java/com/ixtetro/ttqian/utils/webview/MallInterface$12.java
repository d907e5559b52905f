/*
 * Confirm/cancel listener for the MallInterface's custom dialog: both buttons close the dialog,
 * and confirm also leaves the page by posting a back press to the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.view.ConfirmCancelListener;

class MallInterface$12
  implements ConfirmCancelListener
{
  final MallInterface mallInterface;
  
  MallInterface$12(MallInterface paramMallInterface)
  {
    mallInterface = paramMallInterface;
  }
  
  @Override
  public void cancel()
  {
    // Dismiss only when the dialog exists and is still showing, so a late or repeated tap does
    // nothing.
    if ((mallInterface.customDialog != null) && (mallInterface.customDialog.isShowing())) {
      mallInterface.customDialog.dismiss();
    }
  }
  
  @Override
  public void confirm()
  {
    if ((mallInterface.customDialog != null) && (mallInterface.customDialog.isShowing())) {
      mallInterface.customDialog.dismiss();
    }
    // The back press is posted only after the dismiss has been requested.
    mallInterface.mActivity.runOnUiThread(new MallInterface$12$1(this));
  }
}
