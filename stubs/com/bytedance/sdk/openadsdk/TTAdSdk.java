// Stand-in for the Pangle (CSJ) ad SDK: start-up; start() reports success at once when an app id was given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static volatile boolean ready;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            callback.fail(4000, "no app id");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
