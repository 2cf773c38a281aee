// Stand-in for the Kuaishou ad SDK: a feed ad; its plain "AD" view reports the show when attached to a window
// and a click when tapped.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import adstandin.AdStage;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    private final long posId;
    private AdInteractionListener listener;

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub's view has no dislike control, so onDislikeClicked is never called, unlike the
     * real SDK's feed view, which offers one. Here onAdShow fires again each time the view is
     * attached to a window.
     */
    public View getFeedView(Context context) {
        View view = AdStage.newAdView(context, String.valueOf(posId));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
