package com.umeng.socialize;

/**
 * Stand-in for U-Share's PlatformConfig: the platform keys are accepted; no platform is contacted.
 */
public class PlatformConfig {

    /**
     * Does nothing here; U-Share stores these keys.
     */
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
