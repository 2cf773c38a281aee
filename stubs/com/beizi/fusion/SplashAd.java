// Stand-in for the BeiZi (fusion) ad SDK: a splash ad that loads for any ad unit id; show() puts a plain "AD" view in
// the container, reports the show and closes itself after its total time; a tap is reported as a click.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import adstandin.AdStage;

public class SplashAd {
    private final Context context;
    private final String adUnitId;
    private final AdListener listener;
    private final long totalTime;
    private boolean loaded;
    private View view;
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onAdClosed();
        }
    };

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long totalTime) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.totalTime = totalTime > 0 ? Math.min(totalTime, AdStage.SPLASH_MILLIS) : AdStage.SPLASH_MILLIS;
    }

    public void loadAd(int width, int height) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(adUnitId)) {
                    listener.onAdFailedToLoad(-1);
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void show(ViewGroup container) {
        if (!loaded || view != null) {
            return;
        }
        view = AdStage.newAdView(context, adUnitId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        AdStage.showIn(container, view);
        listener.onAdShown();
        AdStage.postDelayed(close, totalTime);
    }

    public void cancel(Context context) {
        AdStage.cancel(close);
        AdStage.remove(view);
    }
}
