package com.ixtetro.ttqian.userinfo.password;

import android.animation.Animator;

class TiQiaFindPassword$9
  implements Animator.AnimatorListener
{
  final TiQiaFindPassword findPassword;

  TiQiaFindPassword$9(TiQiaFindPassword findPassword)
  {
    this.findPassword = findPassword;
  }

  @Override
  public void onAnimationCancel(Animator animator)
  {
    findPassword.mButSend.setEnabled(true);
    findPassword.mButSend.setText(2131624265);
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    findPassword.mButSend.setEnabled(true);
    findPassword.mButSend.setText(2131624265);
  }

  @Override
  public void onAnimationRepeat(Animator animator)
  {
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
  }
}
