// Stand-in for the MobTech SDK entry (com.mob.MobSDK), on which SMS-code sign-in rests: keeps the app key and
// the user's privacy grant; no service is contacted.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static String appKey;
    private static String appSecret;
    private static boolean policyGranted;
    private static MobCustomController controller;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.appKey = appKey;
        MobSDK.appSecret = appSecret;
    }

    public static void submitPolicyGrantResult(MobCustomController controller, boolean granted) {
        MobSDK.controller = controller;
        policyGranted = granted;
    }

    public static String getAppkey() {
        return appKey;
    }
}
