/*
 * Shows a Huawei banner by creating a fresh BannerView on each doShow and loading it, then
 * attaching it to a full-width container from AdUtils only once the load succeeds; doHide tears
 * down both views and resets the state. The bannerView field marks which request is current, so
 * callbacks from a banner hidden or replaced mid-request are dropped.
 */
package ad.huawei;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;
import com.lt.sdk.basic.common.utils.AdUtils;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.ad.AdLoadStateEnum;

/**
 * 华为横幅广告：展示时请求，加载成功后放在游戏主Activity底部（全宽），收起时移除。
 */
public class BannerAd extends AdBase {
    private BannerView bannerView;
    private ViewGroup container;

    @Override
    protected void doShow() {
        super.doShow();
        Activity activity = SDKCenter.getInstance().getMainActivity();
        BannerView view = new BannerView(activity);
        // Each show gets its own view, and the listener compares this field against its own view
        // to tell whether its request is still the live one.
        bannerView = view;
        view.setAdId(adId);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                BannerAd.this.onClick();
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 请求期间已收起的横幅不再告知结果
                if (bannerView == view) {
                    BannerAd.this.onShow(false, "onAdFailed, code:" + errorCode);
                }
            }

            @Override
            public void onAdLoaded() {
                if (bannerView == view) {
                    // The container is built only after a successful load, so a failed request
                    // leaves nothing on screen.
                    container = AdUtils.generateBannerViewContainer(activity);
                    container.addView(view);
                    BannerAd.this.onShow(true, null);
                }
            }
        });
        view.loadAd(new AdParam.Builder().build());
    }

    @Override
    protected void doHide() {
        AdUtils.destroySelf(container);
        container = null;
        // Null when doHide runs before any show or after an earlier hide.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        // 请求中收起的横幅也已用掉，由 tick 再加载
        loadState = AdLoadStateEnum.NONE;
        onHide();
    }
}
