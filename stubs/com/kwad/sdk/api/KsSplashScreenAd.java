// Stand-in for the Kuaishou ad SDK: a splash ad; its plain "AD" view reports the show start when attached to a
// window and the show end after a few seconds; a tap is reported as a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import adstandin.AdStage;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    private final long posId;

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        final View view = AdStage.newAdView(context, String.valueOf(posId));
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                AdStage.remove(view);
                listener.onAdShowEnd();
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean started;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!started) {
                    started = true;
                    listener.onAdShowStart();
                    AdStage.postDelayed(end, AdStage.SPLASH_MILLIS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
