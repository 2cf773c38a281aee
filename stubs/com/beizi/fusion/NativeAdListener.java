// Stand-in for the BeiZi (fusion) ad SDK: events of a feed ad.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdLoaded(View view);

    void onAdShown();

    void onAdFailed(int code);

    void onAdClosed();

    void onAdClick();
}
