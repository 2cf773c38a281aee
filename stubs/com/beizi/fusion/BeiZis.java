// Stand-in for the BeiZi (fusion) ad SDK: start-up and its switches.
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {
    private static boolean limitPersonalAds;
    private static boolean supportPersonalized;
    private static boolean shakeClosed;

    private BeiZis() {
    }

    public static String getSdkVersion() {
        return "4.90.4.3";
    }

    /**
     * Start-up does nothing in this stub, and all its arguments, the controller included, are
     * ignored, unlike the BeiZi SDK, which starts from them.
     */
    public static void init(Context context, String appId, BeiZiCustomController controller, String channel,
            String oaid) {
    }

    public static void setLimitPersonalAds(boolean limited) {
        limitPersonalAds = limited;
    }

    public static void setSupportPersonalized(boolean supported) {
        supportPersonalized = supported;
    }

    public static void closeShakeAd() {
        shakeClosed = true;
    }
}
