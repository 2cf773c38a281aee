package org.nordaren.easyads;

/**
 * Build constants of the ad aggregator: the versions of the ad SDKs it was built with, which
 * EasyAds.getBuildConfigString reads by name.
 */
public final class BuildConfig {
    public static final String BAIDU_SDK_VERSION = "9.37";
    public static final String BEIZI_FUSION_SDK_VERSION = "4.90.4.3";
    public static final String GDT_SDK_VERSION = "4.610.1480";
    public static final String KS_SDK_VERSION = "3.3.69";
    public static final String PANGLE_SDK_VERSION = "6.2.1.1";
}
