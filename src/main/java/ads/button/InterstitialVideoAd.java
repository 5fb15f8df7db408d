/*
 * Loads a Huawei interstitial ad when a show is requested and displays it once loading succeeds,
 * reporting show, click, close and failure through the base class callbacks. doShow builds a new
 * ad and starts loading, onAdLoaded calls showAd, and closing leads through hide to doHide, which
 * then asks the plugin for a video ad.
 */
package ads.button;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import ad.huawei.AdBase;
import ad.huawei.HuaweiAdPlug;

public class InterstitialVideoAd extends AdBase {
    //插屏Ad
    private InterstitialAd interstitialAd;

    /**
     * Called only from onAdLoaded, after doShow has assigned interstitialAd.
     */
    private void showAd() {
        //回调
        onShow(true, null);

        final VideoConfiguration.Builder builder = new VideoConfiguration.Builder();
        builder.setAutoPlayNetwork(0);
        //开启声音
        builder.setStartMuted(false);
        interstitialAd.setVideoConfiguration(builder.build());

        interstitialAd.show(SDKCenter.getInstance().getMainActivity());
    }

    @Override
    protected void doHide() {
        super.doHide();
        onHide();
        // After every hide, a video ad is requested next.
        HuaweiAdPlug.getInstance().showTargetAd(AdInstTypeEnum.VIDEO);
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Each show replaces any earlier instance with a fresh one.
        interstitialAd = new InterstitialAd(SDKCenter.getInstance().getMainActivity());
        interstitialAd.setAdId(adId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                InterstitialVideoAd.this.onClick();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                InterstitialVideoAd.this.onClose();
                // The close callback fires before the hide path runs.
                InterstitialVideoAd.this.hide();
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                // A failed load is reported as a failed show; for example, error code 3 gives
                // "onAdFailed, code:3".
                InterstitialVideoAd.this.onShow(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                InterstitialVideoAd.this.showAd();
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }
}
