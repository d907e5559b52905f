// Stand-in for the Umeng push Huawei channel's HuaWeiRegister. It registers nothing.
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
