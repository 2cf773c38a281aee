// Stand-in for MMKV (com.tencent.mmkv), whose AAR needs a native library: a working key-value store kept in
// SharedPreferences under the app's data dir, with the members the project calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must run before any store is opened; returns the storage root. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV(int mode, String cryptKey) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long decodeLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }
}
