/* Stand-in for Pangle/CSJ's TTAdConfig (not served): the init options, which the stand-in ignores. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        /**
         * Each option is dropped here; the SDK's builder keeps them in the config it builds.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
