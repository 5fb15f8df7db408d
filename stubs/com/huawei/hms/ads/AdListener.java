package com.huawei.hms.ads;

/**
 * Stand-in for HMS Ads' AdListener (Huawei's ad SDK is not rebuilt here): the load, click and close
 * callbacks of an ad; the ads of this stand-in call them as the SDK does.
 */
public class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
