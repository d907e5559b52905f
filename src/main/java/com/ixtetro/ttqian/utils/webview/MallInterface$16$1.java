/*
 * Observer for the token upload made after a Weixin login; it turns the server response into a
 * weixinLoginCallback code for the page. A response with errcode 10000 and a User payload logs the
 * user in locally before the page gets 0. Errcode 21040 is passed through as its own code, and any
 * other response or a stream error gives 1.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MallInterface$16$1
  implements Observer<ApiResponse>
{
  final MallInterface$16 parent;
  
  MallInterface$16$1(MallInterface$16 paramParent)
  {
    parent = paramParent;
  }
  
  @Override
  public void onComplete() {}
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    parent.mallInterface.mWebView.loadUrl("javascript:weixinLoginCallback(1)");
  }
  
  @Override
  public void onNext(ApiResponse paramApiResponse)
  {
    handleLoginResult(paramApiResponse);
  }
  
  @Override
  public void onSubscribe(Disposable paramDisposable) {}
  
  public void handleLoginResult(ApiResponse paramApiResponse)
  {
    // Both conditions are needed: a 10000 response without a User payload ends in code 1 like any
    // other failure.
    if ((paramApiResponse.getErrcode() == 10000) && (paramApiResponse.getData(User.class) != null))
    {
      User localUser = paramApiResponse.getData(User.class);
      // Local login state, the saved user and the token check all happen before the page is told
      // about the success.
      VariableManager.INSTANCE.setLoggedIn(true);
      VariableManager.INSTANCE.saveUserInfo(localUser);
      TokenManager.getInstance().checkAndUpload(localUser.getId(), false);
      // The channel takes the phone when it is non-empty, else the email when that is non-empty;
      // with neither, setChannel is not called at all.
      if ((localUser.getPhone() != null) && (localUser.getPhone().length() > 0)) {
        TtApplication.getInstance().setChannel(localUser.getPhone());
      } else if ((localUser.getEmail() != null) && (localUser.getEmail().length() > 0)) {
        TtApplication.getInstance().setChannel(localUser.getEmail());
      }
      parent.mallInterface.mWebView.loadUrl("javascript:weixinLoginCallback(0)");
      return;
    }
    if (paramApiResponse.getErrcode() == 21040)
    {
      parent.mallInterface.mWebView.loadUrl("javascript:weixinLoginCallback(21040)");
      return;
    }
    parent.mallInterface.mWebView.loadUrl("javascript:weixinLoginCallback(1)");
  }
}
