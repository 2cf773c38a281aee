// Stand-in for the Baidu ad SDK: a template interstitial ad; show() puts a plain "AD" view over the
// activity's content, which closes itself after a few seconds or when tapped (reported as a click, then close).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import adstandin.AdStage;

/**
 * Each instance shows at most once, since isReady needs a finished load and no earlier show;
 * show() needs an Activity context, and listener calls assume setLoadListener came before load().
 */
public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean loaded;
    private boolean shown;
    private View view;
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onAdClose();
        }
    };

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(adPlaceId)) {
                    listener.onAdFailed(-1, "no ad");
                    return;
                }
                loaded = true;
                listener.onADLoaded();
            }
        }, AdStage.LOAD_MILLIS);
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void show() {
        if (!isReady()) {
            return;
        }
        shown = true;
        view = AdStage.newAdView(context, adPlaceId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
                AdStage.cancel(close);
                close.run();
            }
        });
        AdStage.showOver((Activity) context, view);
        listener.onADExposed();
        AdStage.postDelayed(close, AdStage.INTERSTITIAL_MILLIS);
    }

    public void destroy() {
        AdStage.cancel(close);
        AdStage.remove(view);
    }
}
