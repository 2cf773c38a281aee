// Stand-in for the Pangle (CSJ) ad SDK: what an ad load asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
