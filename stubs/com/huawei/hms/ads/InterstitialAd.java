package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for HMS Ads' InterstitialAd (Huawei's ad SDK is not rebuilt here): loads as AdParam
 * answers, then shows a full-screen placeholder over the activity. Tapping the ad reports a click;
 * its close button removes it and reports the close.
 */
public class InterstitialAd {
    public final Context context;
    public String adId;
    public AdListener adListener;
    public VideoConfiguration videoConfiguration;
    public boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setVideoConfiguration(VideoConfiguration videoConfiguration) {
        this.videoConfiguration = videoConfiguration;
    }

    public void loadAd(AdParam adParam) {
        adParam.request(adId, adListener, () -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
        TextView body = new TextView(activity);
        boolean muted = videoConfiguration == null || videoConfiguration.startMuted;
        body.setText("广告 " + adId + (muted ? "" : " (有声)"));
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        });
        screen.addView(body, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            ((ViewGroup) screen.getParent()).removeView(screen);
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
        screen.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        activity.addContentView(screen, new FrameLayout.LayoutParams(-1, -1));
    }
}
