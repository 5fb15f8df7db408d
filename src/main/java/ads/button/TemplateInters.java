package ads.button;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.hms.ads.AdFeedbackListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.AdUtils;
import com.lt.sdk.basic.common.utils.SDKDateUtils;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.IntersMoreCtrl;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdShowSourceEnum;

import ad.huawei.AdBase;
import ad.huawei.HuaweiAdPlug;

public class TemplateInters extends AdBase {

    private ViewGroup adContainer;
    private Activity activity;
    private NativeAd nativeAd;
    private RefreshTimer refreshTimer;
    private boolean delayPassed = false;

    private void renderNativeAd() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int layoutId = activity.getResources().getIdentifier("hwad_layout_template_inters", "layout", activity.getPackageName());
        adContainer = (ViewGroup) inflater.inflate(layoutId, null);
        adContainer.setClickable(true);
        adContainer.setAlpha(0.95f);

        activity.addContentView(adContainer, params);
        if (SDKCenter.getInstance().getPendingAdShowSource(instType) == AdShowSourceEnum.FORCE_POPUP
                && IntersMoreCtrl.getInstance().isDelaySwitch()) {
            adContainer.setAlpha(0f);
        }

        NativeView templateView = (NativeView) findViewByName(adContainer, activity, "native_template_inters_layout");

        //注册原生广告数据。
        templateView.setNativeAd(nativeAd);
        nativeAd.setAutoDownloadApp(true); // 如果广告内含有应用，设置应用自动下载

        //注册不喜欢的反馈监听器
        templateView.setAdFeedbackListener(new AdFeedbackListener() {
            @Override
            public void onAdDisliked() {
                Log.d("onAdDisliked");
            }

            @Override
            public void onAdFeedbackShowFailed() {
                Log.d("onAdFeedbackShowFailed");
            }

            @Override
            public void onAdLiked() {
                Log.d("onAdLiked");
            }
        });

        //注册关闭按钮监听器
        templateView.setAdCloseBtnClickListener(() -> {
            //点击广告关闭按钮所执行的操作
            Log.d("onCloseBtnClick");
            onClose();
            hide();
        });
    }

    private View findViewByName(ViewGroup container, Context context, String name) {
        int viewId = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return container.findViewById(viewId);
    }

    @Override
    protected void doHide() {
        super.doHide();
        if (nativeAd != null) {
            nativeAd.destroy();// 销毁广告实例
            nativeAd = null;
        }
        if(adContainer != null){
            adContainer.removeAllViews();
            AdUtils.destroySelf(adContainer);
            adContainer = null;
        }
        onHide();
        if (SDKCenter.getInstance().getPendingAdShowSource(AdInstTypeEnum.TEMPLATE_INTERS) == AdShowSourceEnum.FORCE_POPUP) {
            lastHideTime = System.currentTimeMillis();
            SDKCenter.getInstance().setAdIsBanSc(instType, false);
            SDKCenter.getInstance().setAdIsBanIc(instType, false);
            SDKCenter.getInstance().resetAdShowSource(instType);
        }
    }

    @Override
    protected void doInit() {
        super.doInit();
        activity = SDKCenter.getInstance().getMainActivity();
        refreshTimer = new RefreshTimer(100000000, 1000);
        refreshTimer.start();
    }

    @Override
    protected void doShow() {
        super.doShow();
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKCenter.getInstance().getMainActivity(), adId);
        builder.setNativeAdLoadedListener(ad -> {
            if (ad == null || ad.getCreativeType() != 99) {
                onShow(false, "nativeAd is null or is not template ad");
                return;
            }
            Log.e("native template inters setNativeAdLoadedListener");
            nativeAd = ad;
            renderNativeAd();
        }).setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                TemplateInters.this.onClick();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("native template inters onAdClosed");
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                onShow(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("native template inters onAdLoaded");
                // The loaded listener has already reported a failure for an ad it did not take.
                if (nativeAd == null) {
                    return;
                }
                onShow(true, null);
                if (SDKCenter.getInstance().getPendingAdShowSource(instType) == AdShowSourceEnum.FORCE_POPUP) {
                    long delay = IntersMoreCtrl.getInstance().getDelayEndTime();
                    if (delay <= 0) {
                        hide();
                        return;
                    }
                    new Handler().postDelayed(() -> {
                        hide();
                    }, delay);
                }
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

    class RefreshTimer extends CountDownTimer {
        public RefreshTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时结束后自动重新开始下一个
            refreshTimer = new RefreshTimer(100000000, 1000);
            refreshTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!delayPassed) {
                long theDayIntoAppTimestamp = SDKDateUtils.getInstance().getTheDayIntoAppTimestamp();
                if (theDayIntoAppTimestamp == 0 || System.currentTimeMillis() - theDayIntoAppTimestamp < 30 * 1000) {
                    return;
                }
                delayPassed = true;
                return;
            }
            if (HuaweiAdPlug.getInstance().isInoutSuppressed()
                    || !SDKCenter.getInstance().getSwitchByAdInstType(AdInstTypeEnum.TEMPLATE_INTERS)
                    || !IntersMoreCtrl.getInstance().isCommon()) {
                return;
            }
            long curr = System.currentTimeMillis();
            int delay = IntersMoreCtrl.getInstance().getDelayBeginTime();
            if ((curr - lastHideTime) >= delay && HuaweiAdPlug.getInstance().getTargetAdFlag(AdInstTypeEnum.TEMPLATE_INTERS)) {
                SDKCenter.getInstance().setAdIsBanSc(instType, true);
                SDKCenter.getInstance().setAdIsBanIc(instType, true);
                SDKCenter.getInstance().markAdShowSource(instType, AdShowSourceEnum.FORCE_POPUP);
                HuaweiAdPlug.getInstance().showTargetAd(AdInstTypeEnum.TEMPLATE_INTERS);
                return;
            }
        }
    }
}
