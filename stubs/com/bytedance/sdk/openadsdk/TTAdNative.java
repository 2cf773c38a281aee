// Stand-in for the Pangle (CSJ) ad SDK: the ad loader; each load gives one ad for any code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import adstandin.AdStage;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored here, and success is decided only by AdStage after a fixed delay,
     * with none of the network load the Pangle SDK makes.
     */
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(slot.getCodeId())) {
                    listener.onSplashLoadFail(new CSJAdError(20001, "no ad"));
                    return;
                }
                // Load and render success are reported back to back, with no separate render step
                // as in the Pangle SDK.
                CSJSplashAd ad = new CSJSplashAd(context, slot.getCodeId());
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        }, AdStage.LOAD_MILLIS);
    }

    /**
     * Banners take the same path as feed ads in this stub, while the Pangle SDK loads them
     * separately.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(slot.getCodeId())) {
                    listener.onError(20001, "no ad");
                    return;
                }
                // Exactly one ad is returned here, whatever count the Pangle SDK would let a slot
                // ask for.
                listener.onNativeExpressAdLoad(
                        Collections.singletonList(new TTNativeExpressAd(context, slot.getCodeId())));
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(slot.getCodeId())) {
                    listener.onError(20001, "no ad");
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.getCodeId()));
                listener.onFullScreenVideoCached();
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(slot.getCodeId())) {
                    listener.onError(20001, "no ad");
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.getCodeId()));
                listener.onRewardVideoCached();
            }
        }, AdStage.LOAD_MILLIS);
    }
}
