// Stand-in for the Umeng analytics SDK's MobclickAgent. It sends and records nothing.
package com.umeng.analytics;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
