// Stand-in for the Kuaishou ad SDK: a full-screen video ad; shown, it puts a plain "AD" view over the activity's
// content, plays for a moment, ends and is dismissed. A tap on it skips the rest.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import adstandin.AdStage;

public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onSkippedVideo();
    }

    private final long posId;
    private FullScreenVideoAdInteractionListener listener;
    private View view;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }
    };

    KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return view == null;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (view != null) {
            return;
        }
        view = AdStage.newAdView(activity, String.valueOf(posId));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdStage.cancel(end);
                AdStage.remove(view);
                listener.onSkippedVideo();
                listener.onPageDismiss();
            }
        });
        AdStage.showOver(activity, view);
        listener.onVideoPlayStart();
        AdStage.postDelayed(end, AdStage.VIDEO_MILLIS);
    }
}
