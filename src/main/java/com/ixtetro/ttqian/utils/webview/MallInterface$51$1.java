/*
 * Loads the contacts for the invite page and prefers a cached copy. With no cache, it reads the
 * device contacts into MallInterface.contactsData, stores them as JSON in VariableManager and
 * posts the fresh-data path. With a cache, it posts the cached path instead. Both paths end in a
 * showContactsList call on the page.
 */
package com.ixtetro.ttqian.utils.webview;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.ContactsUtils;
import com.ixtetro.util2.ToastUtil;

class MallInterface$51$1 implements Runnable {
    final MallInterface$51 action;

    MallInterface$51$1(MallInterface$51 action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(VariableManager.INSTANCE.getLocalContactsData())) {
            this.action.mallInterface.contactsData = ContactsUtils.readContacts(this.action.mallInterface.mActivity);
            // An empty read shows a toast and returns without caching, so the next call reads the
            // device again instead of finding an empty cache.
            if (this.action.mallInterface.contactsData.size() <= 0) {
                ToastUtil.show(this.action.mallInterface.mActivity, "未查到联系人");
                return;
            } else {
                VariableManager.INSTANCE.setLocalContactsData(JSON.toJSONString(this.action.mallInterface.contactsData));
                this.action.mallInterface.mWebView.post(new MallInterface$51$1$1(this));
                return;
            }
        }
        // Reached only when the cache is non-empty, since both branches above return.
        this.action.mallInterface.mWebView.post(new MallInterface$51$1$2(this));
    }
}
