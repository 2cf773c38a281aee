// Stand-in for the Baidu ad SDK: its start-up settings; init() reports success at once.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Builder setters other than setBDAdInitListener ignore their arguments, so the app id, debug and
 * dialog settings change nothing here.
 */
public final class BDAdConfig {
    public interface BDAdInitListener {
        void onInitFailed();

        void onInitSuccess();
    }

    private final BDAdInitListener initListener;

    private BDAdConfig(BDAdInitListener initListener) {
        this.initListener = initListener;
    }

    public void init() {
        if (initListener != null) {
            initListener.onInitSuccess();
        }
    }

    public static final class Builder {
        private BDAdInitListener initListener;

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setLpMultiProcess(boolean multiProcess) {
            return this;
        }

        public Builder setCloseShake(boolean closeShake) {
            return this;
        }

        public Builder setWXAppid(String wxAppId) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(initListener);
        }
    }
}
