// Stand-in for the Kuaishou ad SDK: an interstitial ad; shown, it puts a plain "AD" view over the activity's
// content and closes itself after a few seconds, or when tapped (reported as a click, then close).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import adstandin.AdStage;

public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onSkippedAd();
    }

    private final long posId;
    private AdInteractionListener listener;
    private View view;
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onAdClosed();
            listener.onPageDismiss();
        }
    };

    KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (view != null) {
            return;
        }
        view = AdStage.newAdView(activity, String.valueOf(posId));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
                AdStage.cancel(close);
                close.run();
            }
        });
        AdStage.showOver(activity, view);
        listener.onAdShow();
        AdStage.postDelayed(close, AdStage.INTERSTITIAL_MILLIS);
    }
}
