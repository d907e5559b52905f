// Stand-in for the Xiaomi Mimo ad SDK's AdType: the ad kinds the app asks for.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_STANDARD_NEWSFEED,
    AD_REWARDED_VIDEO
}
