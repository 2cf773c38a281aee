// Stand-in for the GDT (Tencent) ad SDK: a rewarded video ad; showAD() puts a plain "AD" view over the activity's
// content, which plays for a moment, grants the reward, completes and closes itself. A tap on it closes it early,
// without reward.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import java.util.Collections;
import adstandin.AdStage;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private View view;
    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            // The transId here is just the position id, not an SDK transaction id.
            listener.onReward(Collections.<String, Object>singletonMap("transId", posId));
            listener.onVideoComplete();
            AdStage.postDelayed(close, 300);
        }
    };
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            AdStage.remove(view);
            listener.onADClose();
        }
    };

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(posId)) {
                    listener.onError(new AdError(4011, "no ad"));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        }, AdStage.LOAD_MILLIS);
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD(Activity activity) {
        if (!isValid()) {
            return;
        }
        shown = true;
        view = AdStage.newAdView(activity, posId);
        // A tap reports the click and closes the ad at once, with no reward; in the SDK a click
        // leaves the video playing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClick();
                AdStage.cancel(complete);
                AdStage.cancel(close);
                close.run();
            }
        });
        AdStage.showOver(activity, view);
        listener.onADShow();
        listener.onADExpose();
        AdStage.postDelayed(complete, AdStage.VIDEO_MILLIS);
    }
}
