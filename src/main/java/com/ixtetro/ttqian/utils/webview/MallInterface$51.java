/*
 * Acts once READ_CONTACTS is granted: it logs a statistics event, records in VariableManager that
 * contacts were invited, and runs the contacts loader MallInterface$51$1. onAction forwards the
 * granted list to onPermissionGranted.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.yanzhenjie.permission.Action;

import java.util.List;

class MallInterface$51 implements Action<List<String>> {
    final MallInterface mallInterface;

    MallInterface$51(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    public void onPermissionGranted(List<String> list) {
        StatisticsUtils.onEventWithParam("任务模块", "邀请亲友", "测一测", "成功");
        // The flag is set before loading, so it stays true even when no contacts are found.
        VariableManager.INSTANCE.setInvitedContacts(true);
        // run() executes the loader on the calling thread
        new Thread(new MallInterface$51$1(this)).run();
    }

    @Override
    public void onAction(List<String> o) {
        onPermissionGranted((List) o);
    }
}
