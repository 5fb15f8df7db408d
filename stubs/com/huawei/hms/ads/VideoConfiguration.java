package com.huawei.hms.ads;

/**
 * Stand-in for HMS Ads' VideoConfiguration (Huawei's ad SDK is not rebuilt here): how a video ad
 * plays; the placeholder ads show whether the video starts muted.
 */
public class VideoConfiguration {
    public final int autoPlayNetwork;
    public final boolean startMuted;

    public VideoConfiguration(int autoPlayNetwork, boolean startMuted) {
        this.autoPlayNetwork = autoPlayNetwork;
        this.startMuted = startMuted;
    }

    public static class Builder {
        public int autoPlayNetwork = 0;
        public boolean startMuted = true;

        public Builder setAutoPlayNetwork(int autoPlayNetwork) {
            this.autoPlayNetwork = autoPlayNetwork;
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration(autoPlayNetwork, startMuted);
        }
    }
}
