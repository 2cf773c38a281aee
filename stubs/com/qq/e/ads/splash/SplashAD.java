// Stand-in for the GDT (Tencent) ad SDK: a splash ad that loads for any position id, shows a plain "AD" view in the
// container, reports present and exposure, and dismisses itself after a few seconds; a click on it is reported.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import adstandin.AdStage;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private View view;
    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onADDismissed();
        }
    };

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(posId)) {
                    listener.onNoAD(new AdError(4011, "no ad"));
                    return;
                }
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
                view = AdStage.newAdView(context, posId);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                AdStage.showIn(container, view);
                listener.onADPresent();
                listener.onADExposure();
                AdStage.postDelayed(dismiss, AdStage.SPLASH_MILLIS);
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void destroy() {
        AdStage.cancel(dismiss);
        AdStage.remove(view);
    }
}
