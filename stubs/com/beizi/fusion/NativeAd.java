// Stand-in for the BeiZi (fusion) ad SDK: a feed ad; it loads a plain "AD" view for any ad unit id, which reports the
// show when attached to a window and a click when tapped.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import adstandin.AdStage;

public class NativeAd {
    private final Context context;
    private final String adUnitId;
    private final NativeAdListener listener;
    private View view;

    public NativeAd(Context context, String adUnitId, NativeAdListener listener, long timeout, int count) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(float width, float height) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(adUnitId)) {
                    listener.onAdFailed(-1);
                    return;
                }
                view = AdStage.newAdView(context, adUnitId);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        listener.onAdShown();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onAdLoaded(view);
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void destroy() {
        AdStage.remove(view);
    }
}
