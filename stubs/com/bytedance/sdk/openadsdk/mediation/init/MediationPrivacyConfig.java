// Stand-in for the Pangle (CSJ) ad SDK: default privacy switches of its mediation.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return true;
    }

    @Override
    public boolean isCanUseOaid() {
        return true;
    }
}
