/*
 * Dialog button listener that only dismisses the dialog; which button was pressed (paramInt) makes
 * no difference.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.DialogInterface;

class MallInterface$2
  implements DialogInterface.OnClickListener
{
  final MallInterface mallInterface;
  
  MallInterface$2(MallInterface paramMallInterface)
  {
    mallInterface = paramMallInterface;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
