// Stand-in for the Pangle (CSJ) ad SDK: a full-screen video (or new interstitial) ad; shown, it puts a plain "AD"
// view over the activity's content, plays for a moment, completes and closes itself. A tap on it skips the rest.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import adstandin.AdStage;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private View view;
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onVideoComplete();
            listener.onAdClose();
        }
    };

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (view != null) {
            return;
        }
        view = AdStage.newAdView(activity, codeId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdStage.cancel(complete);
                AdStage.remove(view);
                listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
        AdStage.showOver(activity, view);
        listener.onAdShow();
        AdStage.postDelayed(complete, AdStage.VIDEO_MILLIS);
    }
}
