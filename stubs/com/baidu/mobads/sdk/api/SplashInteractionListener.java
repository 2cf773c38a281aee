// Stand-in for the Baidu ad SDK: the further events of a splash ad.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener extends SplashAdListener {
    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdExposed();

    void onAdSkip();

    void onLpClosed();
}
