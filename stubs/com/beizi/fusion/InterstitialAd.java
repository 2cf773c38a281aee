// Stand-in for the BeiZi (fusion) ad SDK: an interstitial ad; showAd() puts a plain "AD" view over the activity's
// content, which closes itself after a few seconds, or when tapped (reported as a click, then close).
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import adstandin.AdStage;

public class InterstitialAd {
    private final String adUnitId;
    private final InterstitialAdListener listener;
    private boolean loaded;
    private View view;
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onAdClosed();
        }
    };

    /**
     * The context and timeout are ignored by this stub, while the BeiZi SDK uses the timeout to
     * bound the load.
     */
    public InterstitialAd(Context context, String adUnitId, InterstitialAdListener listener, long timeout) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd() {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A failure reports code -1 here, not an error code for its cause as the BeiZi SDK
                // gives.
                if (!AdStage.hasAd(adUnitId)) {
                    listener.onAdFailed(-1);
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        }, AdStage.LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded && view == null;
    }

    public void showAd(Activity activity) {
        if (!isLoaded()) {
            return;
        }
        view = AdStage.newAdView(activity, adUnitId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
                AdStage.cancel(close);
                close.run();
            }
        });
        AdStage.showOver(activity, view);
        listener.onAdShown();
        AdStage.postDelayed(close, AdStage.INTERSTITIAL_MILLIS);
    }

    public void destroy() {
        AdStage.cancel(close);
        AdStage.remove(view);
    }
}
