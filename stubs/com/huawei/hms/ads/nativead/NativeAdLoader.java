package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for HMS Ads' NativeAdLoader (Huawei's ad SDK is not rebuilt here): loads one placeholder
 * NativeAd as AdParam answers and hands it to the loaded listener, then calls onAdLoaded.
 */
public class NativeAdLoader {
    public final String adId;
    public final NativeAd.NativeAdLoadedListener loadedListener;
    public final AdListener adListener;
    public final NativeAdConfiguration configuration;

    public NativeAdLoader(Builder builder) {
        adId = builder.adId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
        configuration = builder.configuration;
    }

    /**
     * The stored configuration and the builder's context are ignored, and the creative type comes
     * only from adParam.supportTemplate, unlike HMS Ads, which shapes the request by the native
     * options.
     */
    public void loadAd(AdParam adParam) {
        adParam.request(adId, adListener, () -> {
            NativeAd ad = new NativeAd(adId, adParam.supportTemplate ? NativeAd.TEMPLATE : NativeAd.IMAGE, adListener);
            if (loadedListener != null) {
                loadedListener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        public final Context context;
        public final String adId;
        public NativeAd.NativeAdLoadedListener loadedListener;
        public AdListener adListener;
        public NativeAdConfiguration configuration;

        public Builder(Context context, String adId) {
            this.context = context;
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
