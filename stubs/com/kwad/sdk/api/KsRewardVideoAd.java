// Stand-in for the Kuaishou ad SDK: a rewarded video ad; shown, it puts a plain "AD" view over the activity's
// content, plays for a moment, verifies the reward, ends and is dismissed. A tap on it skips to the end, without
// reward.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import adstandin.AdStage;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();
    }

    private final long posId;
    private RewardAdInteractionListener listener;
    private View view;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            listener.onRewardVerify();
            listener.onVideoPlayEnd();
            AdStage.postDelayed(dismiss, 300);
        }
    };
    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onPageDismiss();
        }
    };

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return view == null;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (view != null) {
            return;
        }
        view = AdStage.newAdView(activity, String.valueOf(posId));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdStage.cancel(end);
                AdStage.cancel(dismiss);
                listener.onVideoSkipToEnd(AdStage.VIDEO_MILLIS / 2);
                dismiss.run();
            }
        });
        AdStage.showOver(activity, view);
        listener.onVideoPlayStart();
        AdStage.postDelayed(end, AdStage.VIDEO_MILLIS);
    }
}
