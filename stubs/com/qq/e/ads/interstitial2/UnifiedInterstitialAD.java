// Stand-in for the GDT (Tencent) ad SDK: an interstitial ad, or with loadFullScreenAD a full-screen video ad. Shown, it
// puts a plain "AD" view over the activity's content and closes itself after a few seconds (the video when it has
// played); a tap reports a click and closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import adstandin.AdStage;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean shown;
    private long showMillis = AdStage.INTERSTITIAL_MILLIS;
    private View view;
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onADClosed();
        }
    };

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(posId)) {
                    listener.onNoAD(new AdError(4011, "no ad"));
                    return;
                }
                loaded = true;
                listener.onADReceive();
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void loadFullScreenAD() {
        showMillis = AdStage.VIDEO_MILLIS;
        loadAD();
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity on) {
        if (!isValid()) {
            return;
        }
        shown = true;
        view = AdStage.newAdView(on, posId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
                AdStage.cancel(close);
                close.run();
            }
        });
        AdStage.showOver(on, view);
        listener.onADOpened();
        listener.onADExposure();
        AdStage.postDelayed(close, showMillis);
    }

    public void destroy() {
        AdStage.cancel(close);
        AdStage.remove(view);
    }
}
