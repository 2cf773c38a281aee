// Stand-in for the Baidu ad SDK: events of a full-screen video ad.
package com.baidu.mobads.sdk.api;

public interface ScreenVideoAdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShow();

    void onAdClick();

    void onAdClose(float playScale);

    void onAdSkip(float playScale);

    void playCompletion();
}
