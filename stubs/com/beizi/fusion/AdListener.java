// Stand-in for the BeiZi (fusion) ad SDK: events of a splash ad.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int code);

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();
}
