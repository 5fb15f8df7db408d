/*
 * Options are only held here: the stub loader never reads them, unlike HMS Ads, which applies them
 * to the request.
 */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

/**
 * Stand-in for HMS Ads' NativeAdConfiguration (Huawei's ad SDK is not rebuilt here): the native
 * ad options, kept with the loader.
 */
public class NativeAdConfiguration {
    public int choicesPosition;
    public VideoConfiguration videoConfiguration;
    public boolean requestMultiImages;

    public static class Builder {
        public final NativeAdConfiguration configuration = new NativeAdConfiguration();

        public Builder setChoicesPosition(int choicesPosition) {
            configuration.choicesPosition = choicesPosition;
            return this;
        }

        public Builder setVideoConfiguration(VideoConfiguration videoConfiguration) {
            configuration.videoConfiguration = videoConfiguration;
            return this;
        }

        public Builder setRequestMultiImages(boolean requestMultiImages) {
            configuration.requestMultiImages = requestMultiImages;
            return this;
        }

        public NativeAdConfiguration build() {
            return configuration;
        }
    }
}
