/*
 * Weixin login listener: on successful authorization it builds a WechatUser from the returned
 * profile map and uploads it through TokenManager, whose observer MallInterface$16$1 reports the
 * result to the page. Cancel and error skip the upload and go straight to the page as
 * weixinLoginCallback codes 3 and 2.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class MallInterface$16
  implements UMAuthListener
{
  final MallInterface mallInterface;
  /**
   * When true, the upload carries user id 0 even if a user is already stored locally.
   */
  final boolean anonymous;
  
  MallInterface$16(MallInterface paramMallInterface, boolean paramBoolean)
  {
    mallInterface = paramMallInterface;
    anonymous = paramBoolean;
  }
  
  @Override
  public void onCancel(SHARE_MEDIA paramSHARE_MEDIA, int paramInt)
  {
    mallInterface.mWebView.loadUrl("javascript:weixinLoginCallback(3)");
  }
  
  @Override
  public void onComplete(SHARE_MEDIA paramSHARE_MEDIA, int paramInt, Map<String, String> paramMap)
  {
    WechatUser localWechatUser = new WechatUser();
    localWechatUser.setName(paramMap.get("name"));
    localWechatUser.setOpenid(paramMap.get("openid"));
    localWechatUser.setPortrait(paramMap.get("profile_image_url"));
    localWechatUser.setUnionid(paramMap.get("unionid"));
    localWechatUser.setOpenid(paramMap.get("openid"));
    // Sex is 0 only when the gender entry equals the compared literal; any other value, or a
    // missing entry (null), gives 1.
    localWechatUser.setSex(!"男".equals(paramMap.get("gender")) ? 1 : 0);
    // Example: a stored user with id 42 and anonymous false sends 42; anonymous true, or no stored
    // user, sends 0.
    localWechatUser.setUser_id((VariableManager.INSTANCE.getUserInfo() != null) && (!anonymous)
        ? VariableManager.INSTANCE.getUserInfo().getId() : 0L);
    MallInterface$16$1 localObserver = new MallInterface$16$1(this);
    TokenManager.getInstance().uploadTokens(localObserver, localWechatUser);
  }
  
  @Override
  public void onError(SHARE_MEDIA paramSHARE_MEDIA, int paramInt, Throwable paramThrowable)
  {
    mallInterface.mWebView.loadUrl("javascript:weixinLoginCallback(2)");
  }
  
  @Override
  public void onStart(SHARE_MEDIA paramSHARE_MEDIA) {}
}
