package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for HMS Ads' BannerView (Huawei's ad SDK is not rebuilt here): a view that loads as
 * AdParam answers and then shows a plain placeholder banner for its ad id; tapping it reports a click.
 */
public class BannerView extends FrameLayout {
    public String adId;
    public AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        adParam.request(adId, adListener, () -> {
            removeAllViews();
            TextView body = new TextView(getContext());
            body.setText("横幅广告 " + adId);
            body.setTextColor(Color.WHITE);
            body.setBackgroundColor(Color.rgb(0x2E, 0x6B, 0x3A));
            body.setGravity(Gravity.CENTER);
            body.setMinHeight(150);
            body.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            });
            addView(body, new LayoutParams(-1, -2));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
