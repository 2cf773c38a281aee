// Stand-in for the maker's com.github.commons utility library: AbstractTimer, calls onTick() every period
// after a delay, on the main thread or on a timer thread.
package com.github.commons.base.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbstractTimer {
    private final boolean callbackOnMain;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Timer timer;

    public AbstractTimer(boolean callbackOnMain) {
        this.callbackOnMain = callbackOnMain;
    }

    public abstract void onTick();

    public synchronized void start(long delay, long period) {
        stop();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callbackOnMain) {
                    handler.post(AbstractTimer.this::onTick);
                } else {
                    onTick();
                }
            }
        }, delay, period);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
