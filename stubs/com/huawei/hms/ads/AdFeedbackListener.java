package com.huawei.hms.ads;

/**
 * Stand-in for HMS Ads' AdFeedbackListener (Huawei's ad SDK is not rebuilt here): the answers of
 * the ad feedback ("why this ad") page, which the placeholder ads do not offer.
 */
public interface AdFeedbackListener {
    void onAdDisliked();

    void onAdFeedbackShowFailed();

    void onAdLiked();
}
