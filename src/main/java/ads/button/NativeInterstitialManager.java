package ads.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.AdUtils;
import com.lt.sdk.basic.control.SDKCenter;

import ad.huawei.HuaweiAdPlug;

public class NativeInterstitialManager {

    private static NativeInterstitialManager instance;

    private String[] adIds;
    private int currentIndex;
    private NativeAd nativeAd;
    private NativeAd cachedAd;
    private ViewGroup container;
    private boolean isShowing = false;
    private long lastLoadTime = 0;
    private boolean isLoading = false;
    private boolean isLoaded = false;
    private int loadFailTimes = 0;
    private AppInfo appInfo;

    public static NativeInterstitialManager getInstance() {
        if (instance == null) {
            instance = new NativeInterstitialManager();
        }
        return instance;
    }

    public void init(String[] adIds) {
        if (adIds == null || adIds.length == 0) {
            return;
        }
        this.adIds = adIds;
        new LoadRetryTimer(100000000, 1000).start();
    }

    public void show() {
        if (!isAdReady()) {
            return;
        }
        showNativeView();
    }

    private void showNativeView() {
        cachedAd = nativeAd;
        Activity activity = SDKCenter.getInstance().getMainActivity();
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setClickable(true); // 先拦截点击事件
        frameLayout.setBackgroundColor(0xE0000000);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int layoutId = activity.getResources().getIdentifier("hwad_layout_native_inters1", "layout", activity.getPackageName());
        NativeView nativeView = (NativeView) inflater.inflate(layoutId, frameLayout, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) nativeView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        frameLayout.addView(nativeView, lp);
        container = frameLayout;
        activity.addContentView(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        nativeView.setTitleView(findViewByName(container, activity, "native_inters_title"));
        nativeView.setAdSourceView(findViewByName(container, activity, "native_inters_source"));
        nativeView.setMediaView((MediaView) findViewByName(container, activity, "native_inters_big_img"));
        nativeView.setChoiceViewPosition(2);
        nativeView.setCallToActionView(findViewByName(container, activity, "native_inters_btn_action"));
        if(cachedAd.getMediaContent() != null){
            nativeView.getMediaView().setMediaContent(cachedAd.getMediaContent());
        }

        String adSource = cachedAd.getAdSource();
        if (adSource == null) {
            AppInfo appInfo = cachedAd.getAppInfo();
            if (appInfo != null) {
                adSource = appInfo.getAppName();
            }
        }
        if (TextUtils.isEmpty(adSource)) {
            nativeView.getAdSourceView().setVisibility(View.GONE);
        } else {
            ((TextView)nativeView.getAdSourceView()).setText(adSource);
        }

        String title = cachedAd.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        ((TextView)nativeView.getTitleView()).setText(title);
        String desc = cachedAd.getDescription();
        if (TextUtils.isEmpty(desc) && !TextUtils.isEmpty(title)) {
            desc = title;
        }
        if (findViewByName(container, activity, "native_inters_desc") != null) {
            ((TextView) findViewByName(container, activity, "native_inters_desc")).setText(desc);
        }
        nativeView.setNativeAd(cachedAd);
        View closeBtn = findViewByName(nativeView, activity, "native_inters_close");
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> {
                HuaweiAdPlug.getInstance().notifyAdEvent("onClose", true, "style1");
                Log.d("点击关闭按钮");
                destroyAd();
            });
        }
        bindAppInfo();
        isShowing = true;
        HuaweiAdPlug.getInstance().notifyAdEvent("onShow", true, "style1");
        scheduleAutoClose();
    }

    private void bindAppInfo() {
        Activity activity = SDKCenter.getInstance().getMainActivity();
        appInfo = cachedAd.getAppInfo();
        if (appInfo == null) {
            hideAppInfoViews();
            return;
        }
        String name = appInfo.getAppName();
        String version = appInfo.getVersionName();
        String devName = appInfo.getDeveloperName();
        TextView devDesc = (TextView) findViewByName(container, activity, "native_inters_dev");
        TextView details = (TextView) findViewByName(container, activity, "native_inters_ver");
        devDesc.setText(name + "  |  " + devName);
        String detailsText = version + "  |  隐私  |  权限  |  介绍";
        details.setText(detailsText);
        SpannableString spannableString = new SpannableString(detailsText);
        int start = detailsText.indexOf("隐私");
        int end = start + "隐私".length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i("点击了隐私");
                appInfo.showPrivacyPolicy(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xFF0000FF);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = detailsText.indexOf("权限");
        end = start + "权限".length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i("点击了权限");
                appInfo.showPermissionPage(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xFF0000FF);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = detailsText.indexOf("介绍");
        end = start + "介绍".length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i("点击了介绍");
                cachedAd.showAppDetailPage(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(0xFF0000FF);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        details.setText(spannableString);
        details.setMovementMethod(LinkMovementMethod.getInstance());
        details.setHighlightColor(Color.TRANSPARENT);
    }

    private void onAdLoadResult(int index, NativeAd ad) {
        if (isLoaded || index != currentIndex) {
            if (ad != null) {
                ad.destroy();
            }
            return;
        }
        if (ad != null) {
            Log.d("native inters style1 load success, index:" + index + ", adId:" + adIds[index]);
            nativeAd = ad;
            onLoadFinished(true);
            return;
        }
        currentIndex++;
        if (currentIndex >= adIds.length) {
            onLoadFinished(false);
            return;
        }
        loadAdAt(currentIndex);
    }

    private View findViewByName(ViewGroup container, Context context, String name) {
        int viewId = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return container.findViewById(viewId);
    }


    private void scheduleAutoClose() {
        if (!HuaweiAdPlug.getInstance().shouldAutoCloseByRate()) {
            return;
        }
        long delay = HuaweiAdPlug.getInstance().getRandomDelay();
        if (delay == 0) {
            HuaweiAdPlug.getInstance().notifyAdEvent("onClose", true, "style1");
            destroyAd();
            HuaweiAdPlug.getInstance().incrementNativeCloseCount();
            return;
        }
        ViewGroup shownContainer = container;
        new Handler().postDelayed(() -> {
            SDKCenter.getInstance().runOnMainThread(() -> {
                // Closed already, or another ad shown since: this delay is not its own.
                if (!isShowing || container != shownContainer) {
                    return;
                }
                HuaweiAdPlug.getInstance().notifyAdEvent("onClose", true, "style1");
                destroyAd();
                HuaweiAdPlug.getInstance().incrementNativeCloseCount();
            });
        }, delay);
    }

    public boolean isAdReady() {
        return isLoaded && nativeAd != null;
    }

    public void destroyAd() {
        if (container != null) {
            AdUtils.destroySelf(container);
            container = null;
        }
        if (cachedAd != null) {
            cachedAd.destroy();
            cachedAd = null;
        }
        nativeAd = null;
        isShowing = false;
        isLoaded = false;
        HuaweiAdPlug.getInstance().notifyAdEvent("onHide", true, "style1");
    }

    private void onLoadFinished(boolean suc) {
        Log.e("native inters style1 isSuccess:" + suc);
        isLoaded = suc;
        lastLoadTime = System.currentTimeMillis();
        isLoading = false;
        if (suc) {
            loadFailTimes = 0;
            return;
        }
        loadFailTimes++;
        long nextDelay = 5000 + (loadFailTimes * 2000L);
        Log.e("loadFailTimes:" + loadFailTimes + "; nextInterval:" + nextDelay);
    }

    private void loadAdAt(int index) {
        if (index < 0 || index >= adIds.length
                || TextUtils.isEmpty(adIds[index])) {
            onAdLoadResult(index, null);
            return;
        }
        Log.d("native inters style1 load, index:" + index + ", adId:" + adIds[index]);
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKCenter.getInstance().getMainActivity(), adIds[index]);
        builder.setNativeAdLoadedListener(ad -> onAdLoadResult(index, ad))
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        HuaweiAdPlug.getInstance().notifyAdEvent("onClick", false, "style1");
                        HuaweiAdPlug.getInstance().notifyAdEvent("onClose", true, "style1");
                        destroyAd();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        HuaweiAdPlug.getInstance().notifyAdEvent("onClose", true, "style1");
                        destroyAd();
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        super.onAdFailed(errorCode);
                        Log.e("onAdFailed, index:" + index + ", adId:" + adIds[index] + ", code:" + errorCode);
                        onAdLoadResult(index, null);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });

        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setAutoPlayNetwork(0)
                .setStartMuted(false)
                .build();

        NativeAdConfiguration adConfiguration = new NativeAdConfiguration
                .Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();

        builder.setNativeAdOptions(adConfiguration);
        builder.build().loadAd(new AdParam.Builder().setSupportTemplate(true).build());
    }

    private void hideAppInfoViews(){
        Activity activity = SDKCenter.getInstance().getMainActivity();
        TextView devDesc = (TextView) findViewByName(container, activity, "native_inters_dev");
        TextView details = (TextView) findViewByName(container, activity, "native_inters_ver");
        devDesc.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
    }

    class LoadRetryTimer extends CountDownTimer {
        public LoadRetryTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isShowing) {
                return;
            }
            retryLoadIfNeeded();
        }
    }

    public void retryLoadIfNeeded() {
        if (adIds == null || adIds.length == 0) {
            return;
        }
        if (isLoaded || isLoading) {
            return;
        }
        long failInterval = 5000 + (loadFailTimes * 2000L);
        if (System.currentTimeMillis() - lastLoadTime < failInterval) {
            return;
        }
        isLoading = true;
        currentIndex = 0;
        loadAdAt(currentIndex);
    }
}
