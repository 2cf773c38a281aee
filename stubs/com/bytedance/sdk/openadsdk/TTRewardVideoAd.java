// Stand-in for the Pangle (CSJ) ad SDK: a rewarded video ad; shown, it puts a plain "AD" view over the activity's
// content, plays for a moment, grants the reward, completes and closes itself. A tap on it skips the rest, without
// reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import adstandin.AdStage;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final String codeId;
    private RewardAdInteractionListener listener;
    private View view;
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onVideoComplete();
            AdStage.postDelayed(close, 300);
        }
    };
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onAdClose();
        }
    };

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (view != null) {
            return;
        }
        view = AdStage.newAdView(activity, codeId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdStage.cancel(complete);
                AdStage.cancel(close);
                listener.onSkippedVideo();
                close.run();
            }
        });
        AdStage.showOver(activity, view);
        listener.onAdShow();
        AdStage.postDelayed(complete, AdStage.VIDEO_MILLIS);
    }
}
