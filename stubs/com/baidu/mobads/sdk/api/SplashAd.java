// Stand-in for the Baidu ad SDK: a splash ad that loads for any code id, shows a plain "AD" view in the
// container, reports present and exposure, and dismisses itself after a few seconds; a click on it is reported.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import adstandin.AdStage;

public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final SplashAdListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;
    private View view;
    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            if (listener != null) {
                listener.onAdDismissed();
            }
        }
    };

    /**
     * The request parameters are dropped by this stub, while the Baidu SDK applies them to the ad
     * request.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        loadThen(null);
    }

    public void loadAndShow(ViewGroup container) {
        loadThen(container);
    }

    /**
     * Loading here only waits a fixed delay and asks AdStage whether an ad exists, with none of
     * the network request the Baidu SDK makes.
     */
    private void loadThen(final ViewGroup container) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (!AdStage.hasAd(adPlaceId)) {
                    listener.onAdFailed("no ad");
                    return;
                }
                loaded = true;
                listener.onADLoaded();
                if (listener instanceof SplashInteractionListener) {
                    ((SplashInteractionListener) listener).onAdCacheSuccess();
                }
                if (container != null) {
                    show(container);
                }
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void show(ViewGroup container) {
        if (!loaded || shown || destroyed) {
            return;
        }
        shown = true;
        view = AdStage.newAdView(context, adPlaceId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        AdStage.showIn(container, view);
        listener.onAdPresent();
        if (listener instanceof SplashInteractionListener) {
            ((SplashInteractionListener) listener).onAdExposed();
        }
        AdStage.postDelayed(dismiss, AdStage.SPLASH_MILLIS);
    }

    public boolean isReady() {
        return loaded && !shown && !destroyed;
    }

    /**
     * The eCPM level is a fixed value here rather than one reported for the loaded ad as in the
     * Baidu SDK.
     */
    public String getECPMLevel() {
        return "";
    }

    public void destroy() {
        destroyed = true;
        AdStage.cancel(dismiss);
        AdStage.remove(view);
    }
}
