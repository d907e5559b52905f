package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.util2.ToastUtil;
import com.yanzhenjie.permission.a_2;
import com.yanzhenjie.permission.b_2;

import java.util.List;

class MallInterface$50 implements a_2 {
    final MallInterface mallInterface;

    MallInterface$50(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    public void onPermissionDenied(List<String> list) {
        if (b_2.a(this.mallInterface.mActivity, "android.permission.READ_CONTACTS")) {
            ToastUtil.show(this.mallInterface.mActivity, "权限被永久禁止,弹弹钱需要读取通讯录权限");
        } else {
            ToastUtil.show(this.mallInterface.mActivity, "权限被禁止,弹弹钱需要读取通讯录权限");
        }
    }

    @Override
    public void ao(Object o) {
        onPermissionDenied((List) o);
    }
}
