// Stand-in for the Umeng share SDK's PlatformConfig: the platform keys are not used by the stand-in.
package com.umeng.socialize;

public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
