// Stand-in for the Kuaishou ad SDK: start-up and the ad loader; start() reports success through the start
// callback of the config when an app id was given.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static volatile boolean initialized;
    private static boolean personalRecommend;
    private static boolean programmaticRecommend;

    private KsAdSDK() {
    }

    public static String getSDKVersion() {
        return "3.3.69";
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static void setProgrammaticRecommend(boolean enabled) {
        programmaticRecommend = enabled;
    }

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start() {
        if (config == null) {
            return;
        }
        KsInitCallback callback = config.getStartCallback();
        if (config.getAppId() == null || config.getAppId().isEmpty()) {
            if (callback != null) {
                callback.onFail(-1, "no app id");
            }
            return;
        }
        initialized = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean haseInit() {
        return initialized;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
