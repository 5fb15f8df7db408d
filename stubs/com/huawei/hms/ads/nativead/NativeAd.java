package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AppInfo;

/**
 * Stand-in for HMS Ads' NativeAd (Huawei's ad SDK is not rebuilt here): a placeholder native ad
 * for its ad id, with a title, a source and a solid-colour media; a template ad (creative type
 * TEMPLATE) when the request supported templates. It promotes no app. Clicks on the views a
 * NativeView registers for it reach the loader's AdListener until it is destroyed.
 */
public class NativeAd {
    public static final int TEMPLATE = 99;
    public static final int IMAGE = 2;

    public final String adId;
    public final int creativeType;
    public AdListener adListener;
    public boolean autoDownloadApp = false;
    public boolean destroyed = false;

    public NativeAd(String adId, int creativeType, AdListener adListener) {
        this.adId = adId;
        this.creativeType = creativeType;
        this.adListener = adListener;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return "广告 " + adId;
    }

    public String getDescription() {
        return null;
    }

    public String getAdSource() {
        return "HMS Ads";
    }

    public AppInfo getAppInfo() {
        return null;
    }

    public MediaContent getMediaContent() {
        return new MediaContent(Color.rgb(0x3D, 0x7E, 0xC9));
    }

    public void setAutoDownloadApp(boolean autoDownloadApp) {
        this.autoDownloadApp = autoDownloadApp;
    }

    /**
     * An ad that promotes no app has no detail page.
     */
    public void showAppDetailPage(Context context) {
    }

    public void onClick() {
        if (!destroyed && adListener != null) {
            adListener.onAdClicked();
        }
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
