// Stand-in for the Kuaishou ad SDK: its start-up settings.
package com.kwad.sdk.api;

/**
 * The showNotification, debug and customController settings are ignored in this stub; the SDK's
 * builder applies them at start-up.
 */
public final class SdkConfig {
    private final String appId;
    private final KsInitCallback startCallback;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.startCallback = builder.startCallback;
    }

    String getAppId() {
        return appId;
    }

    KsInitCallback getStartCallback() {
        return startCallback;
    }

    public static final class Builder {
        private String appId;
        private KsInitCallback startCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            this.startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
