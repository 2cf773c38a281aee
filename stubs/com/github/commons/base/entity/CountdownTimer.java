// Stand-in for the maker's com.github.commons utility library: CountdownTimer, counts down from
// millisInFuture on the main thread, calling onTick(remaining) every interval and onFinish() at the end.
package com.github.commons.base.entity;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountdownTimer {
    private final long millisInFuture;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private long interval;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remaining = endTime - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                onFinish();
            } else {
                onTick(remaining);
                handler.postDelayed(this, interval);
            }
        }
    };

    public CountdownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Starts counting now; the first tick comes after delay, then one every interval. */
    public void start(long delay, long interval) {
        cancel();
        this.interval = interval;
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
