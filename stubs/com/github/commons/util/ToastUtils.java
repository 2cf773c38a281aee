// Stand-in for the maker's com.github.commons utility library: ToastUtils, shows a Toast from any thread.
package com.github.commons.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.github.commons.base.ActivityTracker;

public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        Runnable r = () -> Toast.makeText(ActivityTracker.getInstance().getContext(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
