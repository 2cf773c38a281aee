// Stand-in for the maker's com.github.commons utility library: u_2 (kept under its shrunk name, the only
// name the code has for it): u() tells a debuggable build, b() reads a manifest meta-data value.
package com.github.commons.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class u_2 {
    /** Whether the app is a debuggable (test) build. */
    public static boolean u(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The application's meta-data value under key, as text, or null. */
    public static String b(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
