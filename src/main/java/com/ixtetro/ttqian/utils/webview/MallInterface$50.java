/*
 * Acts as the AndPermission action for READ_CONTACTS; onAction forwards the permission list to
 * onPermissionDenied, which shows one of two toasts.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.util2.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

class MallInterface$50 implements Action<List<String>> {
    final MallInterface mallInterface;

    MallInterface$50(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    public void onPermissionDenied(List<String> list) {
        // hasAlwaysDeniedPermission is true once the user has chosen never to be asked again, so
        // the permanent-ban message is shown; otherwise the plain denied message is shown.
        if (AndPermission.hasAlwaysDeniedPermission(this.mallInterface.mActivity, "android.permission.READ_CONTACTS")) {
            ToastUtil.show(this.mallInterface.mActivity, "权限被永久禁止,弹弹钱需要读取通讯录权限");
        } else {
            ToastUtil.show(this.mallInterface.mActivity, "权限被禁止,弹弹钱需要读取通讯录权限");
        }
    }

    @Override
    public void onAction(List<String> o) {
        onPermissionDenied((List) o);
    }
}
