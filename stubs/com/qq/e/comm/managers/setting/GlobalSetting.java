// Stand-in for the GDT (Tencent) ad SDK: global settings, kept as set.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings are only stored and nothing reads them; in the SDK they shape ad requests and data
 * collection.
 */
public final class GlobalSetting {
    private static int personalizedState;
    private static boolean collectAppInstallStatus;
    private static final Map<String, Boolean> privacyInfo = new HashMap<>();
    private static boolean agreePrivacyStrategy;
    private static int channel;
    private static final Map<String, String> extraUserData = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        privacyInfo.putAll(info);
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }

    public static void setChannel(int value) {
        channel = value;
    }

    public static void setExtraUserData(Map<String, String> data) {
        extraUserData.putAll(data);
    }
}
