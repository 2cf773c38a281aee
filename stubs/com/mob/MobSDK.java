// Stand-in for the MobTech SDK entry (com.mob.MobSDK), on which SMS-code sign-in rests: keeps the app key and
// the user's privacy grant; no service is contacted.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static String appKey;
    private static String appSecret;
    private static boolean policyGranted;
    private static MobCustomController controller;
    private static Context context;

    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.context = context.getApplicationContext();
        MobSDK.appKey = appKey;
        MobSDK.appSecret = appSecret;
    }

    public static void submitPolicyGrantResult(MobCustomController controller, boolean granted) {
        MobSDK.controller = controller;
        policyGranted = granted;
    }

    /** The application context once init has run, else null. */
    public static Context getContext() {
        return context;
    }

    public static String getAppkey() {
        return appKey;
    }
}
