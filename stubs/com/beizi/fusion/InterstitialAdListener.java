// Stand-in for the BeiZi (fusion) ad SDK: events of an interstitial ad.
package com.beizi.fusion;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailed(int code);

    void onAdClosed();

    void onAdClick();
}
