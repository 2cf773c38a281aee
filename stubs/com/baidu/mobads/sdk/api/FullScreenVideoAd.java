// Stand-in for the Baidu ad SDK: a full-screen video ad; show() puts a plain "AD" view over the activity's
// content, which plays for a moment, completes and closes itself. A tap on it skips the rest.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import adstandin.AdStage;

/**
 * Each instance shows at most once, and show() needs an Activity context; a tap cancels the timed
 * completion and reports onAdSkip then onAdClose, both with 0.5f.
 */
public class FullScreenVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final ScreenVideoAdListener listener;
    private boolean loaded;
    private boolean shown;
    private View view;
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.playCompletion();
            listener.onAdClose(1f);
        }
    };

    public FullScreenVideoAd(Context context, String adPlaceId, ScreenVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(adPlaceId)) {
                    listener.onAdFailed("no ad");
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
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
                AdStage.cancel(complete);
                AdStage.remove(view);
                listener.onAdSkip(0.5f);
                listener.onAdClose(0.5f);
            }
        });
        AdStage.showOver((Activity) context, view);
        listener.onAdShow();
        AdStage.postDelayed(complete, AdStage.VIDEO_MILLIS);
    }
}
