package com.ixtetro.ttqian.userinfo.password;

import android.view.View;

/**
 * Clears only the second password field; the first is left as typed.
 */
class TiQiaFindPassword$8
  implements View.OnClickListener
{
  final TiQiaFindPassword findPassword;

  TiQiaFindPassword$8(TiQiaFindPassword findPassword)
  {
    this.findPassword = findPassword;
  }

  @Override
  public void onClick(View view)
  {
    findPassword.mEditPassword2.setText("");
  }
}
