// Stand-in for the Pangle (CSJ) ad SDK: a splash ad; showSplashView() puts a plain "AD" view in the container,
// reports the show, and closes itself after a few seconds; a click on it is reported.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import adstandin.AdStage;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** Close type: the splash ran its time. */
    public static final int CLOSE_COUNT_DOWN_OVER = 2;

    private final View view;
    private SplashAdListener listener;
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            if (listener != null) {
                listener.onSplashAdClose(CSJSplashAd.this, CLOSE_COUNT_DOWN_OVER);
            }
        }
    };

    CSJSplashAd(Context context, String codeId) {
        view = AdStage.newAdView(context, codeId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        AdStage.remove(view);
        AdStage.showIn(container, view);
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        AdStage.postDelayed(close, AdStage.SPLASH_MILLIS);
    }

    public View getSplashView() {
        return view;
    }
}
