// Stand-in for the Baidu ad SDK: request parameters of an ad load.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The Builder keeps extras and size, yet there is no getter, and the ad loads here ignore them.
 */
public final class RequestParameters {
    private final Map<String, String> extras;
    private final int width;
    private final int height;

    private RequestParameters(Builder builder) {
        this.extras = builder.extras;
        this.width = builder.width;
        this.height = builder.height;
    }

    public static final class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private int width;
        private int height;

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
