package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdFeedbackListener;

/**
 * Stand-in for HMS Ads' NativeView (Huawei's ad SDK is not rebuilt here): the container of a native
 * ad. With asset views registered, a tap on the call-to-action view is the ad's click; without
 * them it renders a template ad itself: a placeholder with the title, a tap on it being the click,
 * and a close button that calls the close-button listener.
 */
public class NativeView extends FrameLayout {
    public View titleView;
    public View adSourceView;
    public MediaView mediaView;
    public View callToActionView;
    public int choiceViewPosition;
    public NativeAd nativeAd;
    public AdFeedbackListener adFeedbackListener;
    public AdCloseBtnClickListener adCloseBtnClickListener;

    public interface AdCloseBtnClickListener {
        void onCloseBtnClick();
    }

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setChoiceViewPosition(int position) {
        choiceViewPosition = position;
    }

    public void setAdFeedbackListener(AdFeedbackListener listener) {
        adFeedbackListener = listener;
    }

    public void setAdCloseBtnClickListener(AdCloseBtnClickListener listener) {
        adCloseBtnClickListener = listener;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (titleView != null) {
            if (callToActionView != null) {
                callToActionView.setOnClickListener(v -> ad.onClick());
            }
            return;
        }
        LinearLayout template = new LinearLayout(getContext());
        template.setOrientation(LinearLayout.VERTICAL);
        template.setBackgroundColor(Color.rgb(0x3D, 0x7E, 0xC9));
        template.setOnClickListener(v -> ad.onClick());
        TextView title = new TextView(getContext());
        title.setText(ad.getTitle());
        title.setTextColor(Color.WHITE);
        title.setMinHeight(300);
        template.addView(title);
        Button close = new Button(getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (adCloseBtnClickListener != null) {
                adCloseBtnClickListener.onCloseBtnClick();
            }
        });
        template.addView(close);
        addView(template);
    }
}
