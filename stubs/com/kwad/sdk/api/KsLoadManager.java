// Stand-in for the Kuaishou ad SDK: the ad loader; each load gives one ad for any position id but 0.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;
import adstandin.AdStage;

public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    KsLoadManager() {
    }

    /**
     * This stub makes no request. After AdStage.LOAD_MILLIS it answers from the position id alone:
     * an error for 0, and a single ad for any other id. The real SDK instead fetches ads from its
     * server and can find none even for a valid id.
     */
    private static void later(final KsScene scene, final Runnable found, final Runnable none) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scene.getPosId() == 0) {
                    none.run();
                } else {
                    found.run();
                }
            }
        }, AdStage.LOAD_MILLIS);
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        later(scene, new Runnable() {
            @Override
            public void run() {
                listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.getPosId()));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad");
            }
        });
    }

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        later(scene, new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene.getPosId())));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad");
            }
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        later(scene, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene.getPosId())));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad");
            }
        });
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        later(scene, new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd(scene.getPosId())));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad");
            }
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        later(scene, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(
                        Collections.singletonList(new KsFullScreenVideoAd(scene.getPosId())));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onError(40003, "no ad");
            }
        });
    }
}
