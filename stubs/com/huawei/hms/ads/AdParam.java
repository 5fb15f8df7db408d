package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for HMS Ads' AdParam (Huawei's ad SDK is not rebuilt here): the ad request. There is no
 * ad network: a request is answered on the main thread, loaded for any ad id once HwAds is
 * initialised, failed with INVALID_REQUEST for an empty ad id.
 */
public class AdParam {
    public static final int INVALID_REQUEST = 1;
    public static final int NOT_INITIALIZED = 2;

    public final boolean supportTemplate;

    public AdParam(boolean supportTemplate) {
        this.supportTemplate = supportTemplate;
    }

    /**
     * Answers the request for adId on the main thread: onLoaded, or listener.onAdFailed(code).
     */
    public void request(String adId, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int code = !HwAds.initialized ? NOT_INITIALIZED : TextUtils.isEmpty(adId) ? INVALID_REQUEST : 0;
            if (code == 0) {
                onLoaded.run();
            } else if (listener != null) {
                listener.onAdFailed(code);
            }
        });
    }

    public static class Builder {
        public boolean supportTemplate = false;

        public Builder setSupportTemplate(boolean supportTemplate) {
            this.supportTemplate = supportTemplate;
            return this;
        }

        public AdParam build() {
            return new AdParam(supportTemplate);
        }
    }
}
