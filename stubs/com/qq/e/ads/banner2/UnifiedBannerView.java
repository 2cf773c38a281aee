// Stand-in for the GDT (Tencent) ad SDK: a banner ad view that shows a plain "AD" view once loaded, reports exposure
// when it is attached to a window and a click when tapped.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import adstandin.AdStage;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(posId)) {
                    listener.onNoAD(new AdError(4011, "no ad"));
                    return;
                }
                View view = AdStage.newAdView(getContext(), posId);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                removeAllViews();
                addView(view);
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    listener.onADExposure();
                }
            }
        }, AdStage.LOAD_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onADExposure();
        }
    }

    public void destroy() {
        removeAllViews();
        AdStage.remove(this);
    }
}
