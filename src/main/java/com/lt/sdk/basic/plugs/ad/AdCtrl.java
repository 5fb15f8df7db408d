/*
 * Creates one AdHandler per ad placement once the ad SDK is initialised and the ad parameters have
 * arrived, then serves client requests to show banners, interstitials, videos and other
 * placements. The constructor registers onAdSdkReady for both SDKCenter events. onAdSdkReady
 * tracks the main activity's pause/resume state, builds handlers through initAd → createAdHandler
 * → canCreateAd → genAd, and starts one-second CountDownTimers for handler ticks, banner rotation,
 * forced video popups and an optional per-second hook. Client calls and the timers coordinate
 * through shared public flags such as hasShowBanner, bannerRefreshing, bannerWaitingLoad,
 * intersDelaying and inBackground. Subclasses supply the concrete handlers by overriding genAd,
 * and may hook into doSecondTick, doPopupPostProcessing and getCreateSwitchInstType.
 */
package com.lt.sdk.basic.plugs.ad;

import android.app.Activity;
import android.os.CountDownTimer;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ctrl.BannerCtrl;
import com.lt.sdk.basic.listener.ad.IAdHideCallback;
import com.lt.sdk.basic.listener.ad.IAdHideListener;
import com.lt.sdk.basic.listener.ad.IAdShowListener;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdLoadStateEnum;
import com.lt.sdk.basic.model.ad.AdMsgEnum;
import com.lt.sdk.basic.model.ad.AdShowSourceEnum;
import com.lt.sdk.basic.model.ad.AdTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class AdCtrl {
    /**
     * Each placement field stays null when its id list is null or empty, when canCreateAd rejects
     * it, or when genAd returns null, so callers must null-check these fields before use.
     */
    public AdHandler bannerAd;
    public AdHandler nativeBannerAd;
    public AdHandler templateBannerAd;

    public AdHandler intersAd;
    public AdHandler intersVideoAd;
    public AdHandler nativeIntersAd;
    public AdHandler templateIntersAd;

    public AdHandler videoAd;
    public AdHandler floatIconAd;
    public AdHandler floatIcon2Ad;
    public AdHandler floatIcon3Ad;
    public AdHandler floatBannerAd;

    public AdHandler floatBanner2Ad;
    public AdHandler floatBanner3Ad;
    public AdHandler floatBanner4Ad;
    public AdHandler floatBanner5Ad;

    public AdHandler spNativeTransparentAd;
    public AdHandler spTemplateTransparentAd;
    public AdHandler spBannerAd;
    public AdHandler spBanner2Ad;
    public AdHandler spBanner3Ad;
    public AdHandler spBanner4Ad;

    public AdHandler spNativeBannerAd;
    public AdHandler spNativeBanner2Ad;
    public AdHandler spNativeBanner3Ad;

    public AdHandler spTemplateBannerAd;
    public AdHandler spTemplateBanner2Ad;
    public AdHandler spTemplateBanner3Ad;

    public AdHandler spIntersAd;
    public AdHandler spInters2Ad;
    public AdHandler spInters3Ad;

    public AdHandler spNativeIntersAd;
    public AdHandler spNativeInters2Ad;
    public AdHandler spNativeInters3Ad;

    public AdHandler spTemplateIntersAd;
    public AdHandler spTemplateInters2Ad;
    public AdHandler spTemplateInters3Ad;

    public AdHandler spVideoAd;
    public AdHandler spVideo2Ad;
    public AdHandler spVideo3Ad;

    /**
     * createAdHandler adds only non-null handlers to these lists, in initAd's creation order, so
     * the banner list starts BANNER, NATIVE_BANNER, TEMPLATE_BANNER, and AdTickTimer can call tick
     * on each entry without a null check.
     */
    public List<AdHandler> allAdHandlers = new ArrayList<>();
    public List<AdHandler> bannerTypeAdHandlers = new ArrayList<>();
    public List<AdHandler> intersTypeAdHandlers = new ArrayList<>();
    /**
     * These id arrays must be filled before initAd runs, because createAdHandler reads them at
     * that point and a null or empty array leaves the matching handler null.
     */
    public String[] bannerIdList;
    public String[] nativeBannerIdList;
    public String[] templateBannerIdList;

    public String[] intersIdList;
    public String[] intersVideoIdList;
    public String[] nativeIntersIdList;
    public String[] templateIntersIdList;

    public String[] videoIdList;
    public String[] floatIconIdList;
    public String[] floatIcon2IdList;
    public String[] floatIcon3IdList;
    public String[] floatBannerIdList;

    public String[] floatBanner2IdList;
    public String[] floatBanner3IdList;
    public String[] floatBanner4IdList;
    public String[] floatBanner5IdList;

    public String[] spNativeTransparentIdList;
    public String[] spTemplateTransparentIdList;
    public String[] spBannerIdList;
    public String[] spBanner2IdList;
    public String[] spBanner3IdList;
    public String[] spBanner4IdList;
    public String[] spNativeBannerIdList;
    public String[] spNativeBanner2IdList;
    public String[] spNativeBanner3IdList;
    public String[] spTemplateBannerIdList;
    public String[] spTemplateBanner2IdList;
    public String[] spTemplateBanner3IdList;
    public String[] spIntersIdList;
    public String[] spInters2IdList;
    public String[] spInters3IdList;
    public String[] spNativeIntersIdList;
    public String[] spNativeInters2IdList;
    public String[] spNativeInters3IdList;
    public String[] spTemplateIntersIdList;
    public String[] spTemplateInters2IdList;
    public String[] spTemplateInters3IdList;
    public String[] spVideoIdList;
    public String[] spVideo2IdList;
    public String[] spVideo3IdList;


    /**
     * hasShowBanner is true while the client wants a banner, and BannerRefreshTimer acts only
     * then. bannerRefreshing and lastBannerRefreshTime (ms) mark a rotation in progress.
     * showBannerByInner lets one internal re-show pass showBannerInternal's hasShowBanner guard.
     * bannerWaitingLoad keeps the "waiting" log to once per wait.
     */
    public BannerRefreshTimer bannerRefreshTickCounter;
    public boolean bannerRefreshing = false;
    public long lastBannerRefreshTime = 0;
    public AdHandler currentBannerHandler = null;
    public boolean hasShowBanner = false;
    public boolean showBannerByInner = false;
    public boolean bannerWaitingLoad = false;
    /**
     * intersDelaying stays true from the moment a delayed interstitial is scheduled until it
     * shows, and showInters rejects other requests during that window. inBackground follows the
     * main activity's pause/resume and blocks forced popups.
     */
    public boolean intersDelaying = false;
    public boolean inBackground = false;

    public PopupTimer popupTimer;
    public boolean popupStarted = false;
    /**
     * popupBeginTime and popupIntervalTime are seconds, because checkPopupTimer multiplies them by
     * 1000 before comparing them with the millisecond timestamps intoGameTime and
     * lastPopupAdHideTime.
     */
    public int popupBeginTime = 0;
    public int popupIntervalTime = 0;
    public long intoGameTime = 0;
    public long lastPopupAdHideTime = 0;
    public boolean isAttainFirstPopup = false;

    public SecondTickTimer secondTickCounter;

    /**
     * A subclass sets these switches before onAdSdkReady runs. bannerRefreshIntervalTime is the
     * pause in milliseconds between hiding a banner for rotation and showing the next one.
     */
    public boolean isOpenSecondTick = false;
    public boolean isCancelSecondTick = false;
    public boolean isDisablePopup = false;
    public boolean isDisableIntersDelay = false;
    public boolean isCreateAdNeedSwitch = false;
    public boolean isDisableBannerUpdate = false;
    public int bannerRefreshIntervalTime = 2000;

    public AdCtrl() {
        // The same method is registered for both events. onAdSdkReady does nothing until both the
        // SDK init flag and the params flag are set, so whichever event arrives second triggers
        // the setup.
        SDKCenter.getInstance().addReqAdParamsSuccessCallback(this::onAdSdkReady);
        SDKCenter.getInstance().addAdSDKInitListener(this::onAdSdkReady);
    }

    /**
     * Splits a ';'-separated id string and shuffles it in place with a Fisher–Yates pass: for
     * "a;b;c", i=2 swaps with a random index in 0..2, then i=1 swaps with one in 0..1. Null or
     * empty input returns null. Java's split drops trailing empty pieces, so "a;" yields just
     * ["a"], which is returned without shuffling.
     */
    public String[] splitAndConfuseIds(String idStr) {
        if (idStr == null || idStr.isEmpty()) {
            return null;
        } else {
            String[] split = idStr.split(";");
            int len = split.length;
            if (len == 1) {
                return split;
            } else {
                Random rand = new Random();
                for (int i = len - 1; i > 0; --i) {
                    int swapIdx = rand.nextInt(i + 1);
                    String temp = split[swapIdx];
                    split[swapIdx] = split[i];
                    split[i] = temp;
                }

                return split;
            }
        }
    }

    public boolean getTargetAdFlag(AdInstTypeEnum tarInstType) {
        return getTargetAdFlag(tarInstType, null);
    }

    /**
     * Runs the same checks as the four-argument showTargetAd without showing anything.
     * searchInstType names the placement whose switch gates the check and defaults to tarInstType.
     * The result is true only when that switch is on, the handler exists, it is not already
     * showing, and isReady reports true.
     */
    public boolean getTargetAdFlag(AdInstTypeEnum tarInstType, AdInstTypeEnum searchInstType) {
        if (tarInstType == null) {
            Log.d("showTargetAd: tarInstType is null");
            return false;
        } else {
            if (searchInstType == null) {
                searchInstType = tarInstType;
            }

            if (!SDKCenter.getInstance().getSwitchByAdInstType(searchInstType)) {
                Log.d("showTargetAd:" + searchInstType.name() + " 开关未打开");
                return false;
            }

            AdHandler adHandler = SDKCenter.getInstance().getAdHandlerByInstType(tarInstType);
            if (adHandler == null) {
                Log.d("showTargetAd:" + tarInstType.name() + " 广告对象为空");
                return false;
            }

            if (!adHandler.isShow && adHandler.isReady()) {
                return true;
            }
        }
        Log.d("showTargetAd:" + tarInstType.name() + " 广告正在展示或未准备好");
        return false;
    }

    /**
     * 展示指定广告类型的广告，无任何回调透出
     *
     * @param tarInstType 展示的广告类型
     */
    public void showTargetAd(AdInstTypeEnum tarInstType) {
        showTargetAd(tarInstType, null, null, null);
    }

    /**
     * 展示指定广告类型的广告，且在展示成功/广告关闭时，获得回调
     *
     * @param tarInstType    展示的广告类型
     * @param searchInstType 判断展示条件的广告类型
     * @param showListener   广告显示结果回调
     * @param hideListener   广告关闭回调
     */
    public void showTargetAd(AdInstTypeEnum tarInstType, AdInstTypeEnum searchInstType, IAdShowListener showListener, IAdHideListener hideListener) {
        // Letting searchInstType default to tarInstType means a caller can gate one placement on
        // another placement's switch only by passing both types.
        if (searchInstType == null) {
            searchInstType = tarInstType;
        }

        if (!SDKCenter.getInstance().getSwitchByAdInstType(searchInstType)) {
            Log.d("showTargetAd:" + searchInstType.name() + " 开关未打开");
        } else {
            AdHandler adHandler = SDKCenter.getInstance().getAdHandlerByInstType(tarInstType);
            if (adHandler == null) {
                Log.d("showTargetAd:" + tarInstType.name() + " 广告对象为空");
            } else {
                if (!adHandler.isShow && adHandler.isReady()) {
                    // Clears any client hide callback left from an earlier showInters or showVideo
                    // call before this display starts. When a listener argument is null its setter
                    // is skipped, so this method does not replace what the handler already holds.
                    adHandler.clearClientAdHideCallback();
                    if (showListener != null) {
                        adHandler.setAdShowListener(showListener);
                    }
                    if (hideListener != null) {
                        adHandler.setAdHideListener(hideListener);
                    }
                    adHandler.show();
                } else {
                    Log.d("showTargetAd:" + tarInstType.name() + " 广告正在展示或未准备好");
                }
            }
        }
    }

    /**
     * 在指定广告位置标记本次展示来源，并展示该广告
     *
     * @param tarInstType 广告位置枚举
     * @param showSource  展示来源
     */
    public void showTargetAdWithSource(AdInstTypeEnum tarInstType, AdShowSourceEnum showSource) {
        // The source is marked before the show attempt, so it is recorded even if showTargetAd
        // then declines because the switch is off or the ad isn't ready.
        SDKCenter.getInstance().markAdShowSource(tarInstType, showSource);
        this.showTargetAd(tarInstType);
    }

    /**
     * 关闭指定类型的广告
     *
     * @param tarInstType 广告位置枚举
     */
    public void hideTargetAd(AdInstTypeEnum tarInstType) {
        AdHandler adHandler = SDKCenter.getInstance().getAdHandlerByInstType(tarInstType);
        if (adHandler == null) {
            return;
        }
        adHandler.hide();
    }

    /**
     * 关闭指定类型的广告
     *
     * @param tarInstType  广告位置枚举
     * @param hideListener 广告关闭回调
     */
    public void hideTargetAd(AdInstTypeEnum tarInstType, IAdHideListener hideListener) {
        AdHandler adHandler = SDKCenter.getInstance().getAdHandlerByInstType(tarInstType);
        if (adHandler == null) {
            return;
        }
        // The listener is attached before hide so the close triggered by this call can be reported
        // to it.
        adHandler.setAdHideListener(hideListener);
        adHandler.hide();
    }


    /**
     * Order matters: every handler must exist and sit in allAdHandlers before SDKCenter receives
     * that list, and AdTickTimer starts last so its first tick sees the full list.
     */
    public void initAd() {
        // Banner广告实例创建，类型分别为：
        // - AdInstTypeEnum.BANNER
        // - AdInstTypeEnum.NATIVE_BANNER
        // - AdInstTypeEnum.TEMPLATE_BANNER
        bannerAd = createAdHandler(AdTypeEnum.BANNER, AdInstTypeEnum.BANNER, bannerIdList, true, false);
        nativeBannerAd = createAdHandler(AdTypeEnum.BANNER, AdInstTypeEnum.NATIVE_BANNER, nativeBannerIdList, true, false);
        templateBannerAd = createAdHandler(AdTypeEnum.BANNER, AdInstTypeEnum.TEMPLATE_BANNER, templateBannerIdList, true, false);

        // Inters广告实例创建, 类型分别为：
        // - AdInstTypeEnum.INTERS
        // - AdInstTypeEnum.INTERS_VIDEO
        // - AdInstTypeEnum.NATIVE_INTERS
        // - AdInstTypeEnum.TEMPLATE_INTERS
        intersAd = createAdHandler(AdTypeEnum.INTERS, AdInstTypeEnum.INTERS, intersIdList, false, true);
        intersVideoAd = createAdHandler(AdTypeEnum.INTERS, AdInstTypeEnum.INTERS_VIDEO, intersVideoIdList, false, true);
        nativeIntersAd = createAdHandler(AdTypeEnum.INTERS, AdInstTypeEnum.NATIVE_INTERS, nativeIntersIdList, false, true);
        templateIntersAd = createAdHandler(AdTypeEnum.INTERS, AdInstTypeEnum.TEMPLATE_INTERS, templateIntersIdList, false, true);

        // Video广告实例创建，类型为：
        // - AdInstTypeEnum.VIDEO
        videoAd = createAdHandler(AdTypeEnum.VIDEO, AdInstTypeEnum.VIDEO, videoIdList, false, false);

        // Float广告实例创建，类型为：
        // - AdInstTypeEnum.FLOAT_ICON
        // - AdInstTypeEnum.FLOAT_BANNER
        floatIconAd = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_ICON, floatIconIdList, false, false);
        floatIcon2Ad = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_ICON_2, floatIcon2IdList, false, false);
        floatIcon3Ad = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_ICON_3, floatIcon3IdList, false, false);
        floatBannerAd = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_BANNER, floatBannerIdList, false, false);
        floatBanner2Ad = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_BANNER_2, floatBanner2IdList, false, false);
        floatBanner3Ad = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_BANNER_3, floatBanner3IdList, false, false);
        floatBanner4Ad = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_BANNER_4, floatBanner4IdList, false, false);
        floatBanner5Ad = createAdHandler(AdTypeEnum.FLOAT, AdInstTypeEnum.FLOAT_BANNER_5, floatBanner5IdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_NATIVE_TRANSPARENT
        // - AdInstTypeEnum.SPECIAL_TEMPLATE_TRANSPARENT
        spNativeTransparentAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_NATIVE_TRANSPARENT, spNativeTransparentIdList, false, false);
        spTemplateTransparentAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_TEMPLATE_TRANSPARENT, spTemplateTransparentIdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_BANNER
        // - AdInstTypeEnum.SPECIAL_BANNER_2
        // - AdInstTypeEnum.SPECIAL_BANNER_3
        // - AdInstTypeEnum.SPECIAL_BANNER_4
        spBannerAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_BANNER, spBannerIdList, false, false);
        spBanner2Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_BANNER_2, spBanner2IdList, false, false);
        spBanner3Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_BANNER_3, spBanner3IdList, false, false);
        spBanner4Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_BANNER_4, spBanner4IdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_NATIVE_BANNER
        // - AdInstTypeEnum.SPECIAL_NATIVE_BANNER_2
        // - AdInstTypeEnum.SPECIAL_NATIVE_BANNER_3
        spNativeBannerAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_NATIVE_BANNER, spNativeBannerIdList, false, false);
        spNativeBanner2Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_NATIVE_BANNER_2, spNativeBanner2IdList, false, false);
        spNativeBanner3Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_NATIVE_BANNER_3, spNativeBanner3IdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_TEMPLATE_BANNER
        // - AdInstTypeEnum.SPECIAL_TEMPLATE_BANNER_2
        // - AdInstTypeEnum.SPECIAL_TEMPLATE_BANNER_3
        spTemplateBannerAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_TEMPLATE_BANNER, spTemplateBannerIdList, false, false);
        spTemplateBanner2Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_TEMPLATE_BANNER_2, spTemplateBanner2IdList, false, false);
        spTemplateBanner3Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_TEMPLATE_BANNER_3, spTemplateBanner3IdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_INTERS
        // - AdInstTypeEnum.SPECIAL_INTERS_2
        // - AdInstTypeEnum.SPECIAL_INTERS_3
        spIntersAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_INTERS, spIntersIdList, false, false);
        spInters2Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_INTERS_2, spInters2IdList, false, false);
        spInters3Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_INTERS_3, spInters3IdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_NATIVE_INTERS
        // - AdInstTypeEnum.SPECIAL_NATIVE_INTERS_2
        // - AdInstTypeEnum.SPECIAL_NATIVE_INTERS_3
        spNativeIntersAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_NATIVE_INTERS, spNativeIntersIdList, false, false);
        spNativeInters2Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_NATIVE_INTERS_2, spNativeInters2IdList, false, false);
        spNativeInters3Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_NATIVE_INTERS_3, spNativeInters3IdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_TEMPLATE_INTERS
        // - AdInstTypeEnum.SPECIAL_TEMPLATE_INTERS_2
        // - AdInstTypeEnum.SPECIAL_TEMPLATE_INTERS_3
        spTemplateIntersAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_TEMPLATE_INTERS, spTemplateIntersIdList, false, false);
        spTemplateInters2Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_TEMPLATE_INTERS_2, spTemplateInters2IdList, false, false);
        spTemplateInters3Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_TEMPLATE_INTERS_3, spTemplateInters3IdList, false, false);

        // SpecialWidget广告实例创建，类型为：
        // - AdInstTypeEnum.SPECIAL_VIDEO
        // - AdInstTypeEnum.SPECIAL_VIDEO_2
        // - AdInstTypeEnum.SPECIAL_VIDEO_3
        spVideoAd = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_VIDEO, spVideoIdList, false, false);
        spVideo2Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_VIDEO_2, spVideo2IdList, false, false);
        spVideo3Ad = createAdHandler(AdTypeEnum.SPECIAL, AdInstTypeEnum.SPECIAL_VIDEO_3, spVideo3IdList, false, false);

        // 需在以上所有广告实例创建完成后，调用此方法
        SDKCenter.getInstance().setAllAdHandler(allAdHandlers);

        // 广告定时器开启
        new AdTickTimer().start();
    }

    /**
     * Returns null, and registers nothing, when the id list is null or empty, when canCreateAd
     * fails, or when genAd returns null. Otherwise it initialises the new handler with its type,
     * instType and ids, then adds it to the banner list, the interstitial list (as flagged) and
     * always to allAdHandlers.
     */
    public final AdHandler createAdHandler(AdTypeEnum type, AdInstTypeEnum instType, String[] idList, boolean isBannerType, boolean isIntersType) {
        AdHandler adHandler;
        if (idList == null || idList.length <= 0) {
            adHandler = null;
        } else {
            if (canCreateAd(type, instType, idList)) {
                adHandler = this.genAd(instType);
                if (adHandler != null) {
                    adHandler.init(type, instType, idList);
                }
            } else {
                adHandler = null;
            }
        }
        if (adHandler == null) {
            return null;
        } else {
            if (isBannerType) {
                bannerTypeAdHandlers.add(adHandler);
            }
            if (isIntersType) {
                intersTypeAdHandlers.add(adHandler);
            }
            allAdHandlers.add(adHandler);
            return adHandler;
        }
    }

    /**
     * The base implementation creates nothing, so without an override every placement field stays
     * null and all the lists stay empty.
     */
    public AdHandler genAd(AdInstTypeEnum type) {
        return null;
    }

    /**
     * Hook run after each forced popup video has been shown successfully. The base does nothing.
     */
    public void doPopupPostProcessing() {
    }

    /**
     * When isCreateAdNeedSwitch is false, every placement with ids is created. Otherwise creation
     * depends on the SDKCenter switch for the instType chosen by getCreateSwitchInstType.
     */
    public final boolean canCreateAd(AdTypeEnum type, AdInstTypeEnum instType, String[] idList) {
        AdInstTypeEnum tarInstType = getCreateSwitchInstType(type, instType, idList);
        return !this.isCreateAdNeedSwitch || SDKCenter.getInstance().getSwitchByAdInstType(tarInstType);
    }

    /**
     * 创建广告时，返回用于判定是否创建该广告的switch开关对应的广告instType
     * @param type 广告类型
     * @param instType 广告instType
     * @param idList 广告id列表
     * @return 判定是否创建时所用switch开关对应的广告instType
     */
    public AdInstTypeEnum getCreateSwitchInstType(AdTypeEnum type, AdInstTypeEnum instType, String[] idList) {
        // By default each placement is gated by its own switch. A subclass can return a different
        // instType so that one switch controls several placements.
        return instType;
    }

    /**
     * Hook called about once per second by SecondTickTimer while isOpenSecondTick was set at
     * startup and isCancelSecondTick is false.
     */
    public void doSecondTick() {
    }

    /**
     * Runs every PopupTimer tick. It acts only when the app is in the foreground, operations are
     * not banned, no interstitial or video is showing, and the current activity is the main one.
     * Example: with popupBeginTime 30, the first forced video is tried on every tick from
     * intoGameTime+30000 ms until one shows. With popupIntervalTime 60 and a close at H, the next
     * try starts at H+60000.
     */
    public final void checkPopupTimer() {
        if (!inBackground && !SDKCenter.getInstance().isImputeBanOperate()) {
            if (!SDKCenter.getInstance().isShowIntersOrVideo()) {
                Activity currentActivity = SDKCenter.getInstance().getCurrentActivity();
                if (currentActivity == SDKCenter.getInstance().getMainActivity()) {
                    // The hide listeners below record the moment the popup closed in
                    // lastPopupAdHideTime, and the next interval is counted from then.
                    final long curTime = System.currentTimeMillis();
                    if (!isAttainFirstPopup) {
                        if (curTime - intoGameTime >= ((long) popupBeginTime * 1000L)) {
                            SDKCenter.getInstance().markAdShowSource(AdInstTypeEnum.VIDEO, AdShowSourceEnum.FORCE_POPUP);
                            this.showTargetAd(AdInstTypeEnum.VIDEO,
                                    null,
                                    (isSuccess, instType, adParams) -> {
                                        if (isSuccess) {
                                            // isAttainFirstPopup flips only when a show succeeds,
                                            // so a failed or declined first attempt is retried on
                                            // the next tick rather than moving on to the interval
                                            // phase.
                                            isAttainFirstPopup = true;
                                            doPopupPostProcessing();
                                        }
                                    },
                                    (instType, adParams) -> lastPopupAdHideTime = System.currentTimeMillis());
                        }
                    } else {
                        // An interval of 0 means no repeat popups, so the timer is cancelled and
                        // cleared after the first popup has been attained.
                        if (popupIntervalTime == 0) {
                            popupTimer.cancel();
                            popupTimer = null;
                        } else {
                            if (curTime - lastPopupAdHideTime >= ((long) popupIntervalTime * 1000L)) {
                                SDKCenter.getInstance().markAdShowSource(AdInstTypeEnum.VIDEO, AdShowSourceEnum.FORCE_POPUP);
                                this.showTargetAd(AdInstTypeEnum.VIDEO,
                                        null,
                                        (isSuccess, instType, adParams) -> {
                                            if (isSuccess) {
                                                doPopupPostProcessing();
                                            }
                                        },
                                        (instType, adParams) -> lastPopupAdHideTime = System.currentTimeMillis());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The resume and pause listeners are registered before initAd, so inBackground reflects the
     * main activity before any timer reads it. Each timer starts only when its switch allows it,
     * and the handlers exist before any timer starts.
     */
    public final void onAdSdkReady() {
        if (SDKCenter.getInstance().isInitAdSDK() && SDKCenter.getInstance().isGetAdParams()) {
            SDKCenter.getInstance().addActivityResumeListener(activity -> {
                if (activity == SDKCenter.getInstance().getMainActivity()) {
                    AdCtrl.this.inBackground = false;
                }

            });
            SDKCenter.getInstance().addActivityPauseListener(activity -> {
                if (activity == SDKCenter.getInstance().getMainActivity()) {
                    AdCtrl.this.inBackground = true;
                }

            });
            this.initAd();

            if (this.isOpenSecondTick) {
                secondTickCounter = new SecondTickTimer();
                secondTickCounter.start();
            }

            if (!this.isDisablePopup && !popupStarted) {
                // popupStarted is set before the template banner switch is checked. If that switch
                // is off, later calls won't start the popup timer either. Begin and interval times
                // both come from BannerCtrl's template banner settings.
                popupStarted = true;
                if (BannerCtrl.getInstance().isTemplateBannerSwitch()) {
                    intoGameTime = System.currentTimeMillis();
                    popupBeginTime = BannerCtrl.getInstance().getTemplateBannerBeginTime();
                    popupIntervalTime = BannerCtrl.getInstance().getTemplateBannerRefreshTime();
                    popupTimer = new PopupTimer();
                    popupTimer.start();
                }
            }

            if (!this.isDisableBannerUpdate) {
                bannerRefreshTickCounter = new BannerRefreshTimer();
                bannerRefreshTickCounter.start();
            }
        }
    }

    public void showSplashAd() {
    }

    public void showBanner() {
        // Client requests are marked CLIENT. Repeated calls while hasShowBanner is already true
        // are ignored by showBannerInternal.
        this.showBannerInternal(AdShowSourceEnum.CLIENT);
    }

    public void hideBanner() {
        // Clearing all three flags stops BannerRefreshTimer from re-showing or rotating, because
        // its tick requires hasShowBanner. Handlers that are showing or trying to show are then
        // hidden.
        hasShowBanner = false;
        bannerRefreshing = false;
        bannerWaitingLoad = false;

        for (AdHandler adHandler : bannerTypeAdHandlers) {
            if (adHandler != null && (adHandler.isShow || adHandler.isTryShow)) {
                adHandler.hide();
            }
        }

        currentBannerHandler = null;
    }

    public void innerShowBanner() {
        // Setting showBannerByInner lets this internal call pass the hasShowBanner guard that
        // blocks repeated client calls. It is used by the refresh timer, and the display is marked
        // AFTER_AD_CLOSE.
        showBannerByInner = true;
        showBannerInternal(AdShowSourceEnum.AFTER_AD_CLOSE);
    }

    /**
     * If an interstitial or video is showing, nothing changes, including showBannerByInner, so a
     * pending internal re-show stays armed. Otherwise it picks a target from the enabled banner
     * list in order: the first entry if it is LOADED. If the first entry is LOADING, it keeps
     * waiting. If it has never loaded or its last load succeeded, it reloads that entry and waits.
     * If its last load failed, it reloads it and falls back to the first later entry that is
     * LOADED.
     */
    public final void showBannerInternal(AdShowSourceEnum src) {
        if (!hasShowBanner || showBannerByInner) {
            if (!SDKCenter.getInstance().isShowIntersOrVideo()) {
                showBannerByInner = false;
                hasShowBanner = true;
                // A copy is handed to getEnableBannerTypes, so the filtering or reordering it
                // returns never touches bannerTypeAdHandlers itself.
                ArrayList<AdHandler> list = new ArrayList<>(bannerTypeAdHandlers);
                list = SDKCenter.getInstance().getEnableBannerTypes(list);
                if (list != null && !list.isEmpty()) {
                    AdHandler firstHandler = list.get(0);
                    AdHandler targetHandler = null;
                    if (firstHandler.loadState == AdLoadStateEnum.LOADED) {
                        targetHandler = firstHandler;
                    } else if (firstHandler.loadState != AdLoadStateEnum.LOADING) {
                        if (firstHandler.lastLoadStartTime == 0L && firstHandler.lastLoadEndTime == 0L || firstHandler.lastLoadIsSuccess) {
                            reloadBannerIfNeeded(firstHandler);
                        } else {
                            reloadBannerIfNeeded(firstHandler);

                            // 优先级最高的banner加载失败时，降级使用后续已加载的banner
                            for (int i = 1; i < list.size(); ++i) {
                                AdHandler fallbackHandler = list.get(i);
                                if (fallbackHandler.loadState == AdLoadStateEnum.LOADED) {
                                    targetHandler = fallbackHandler;
                                    Log.i("优先级banner加载失败，降级展示:" + fallbackHandler.instType);
                                    break;
                                }

                                reloadBannerIfNeeded(fallbackHandler);
                            }
                        }
                    }

                    // With no target, hasShowBanner stays true, so BannerRefreshTimer keeps
                    // calling innerShowBanner on later ticks while no banner shows.
                    // bannerWaitingLoad only stops the log from repeating.
                    if (targetHandler == null) {
                        if (!bannerWaitingLoad) {
                            Log.i("优先级banner未就绪，等待加载后再展示");
                            bannerWaitingLoad = true;
                        }
                    } else {
                        bannerWaitingLoad = false;
                        // If the target is already showing or trying to show, nothing is done.
                        // Otherwise every other banner handler is hidden first, so only one banner
                        // type is on screen, then the target is recorded and shown.
                        if (!targetHandler.isShow && !targetHandler.isTryShow) {
                            Iterator<AdHandler> iterator = bannerTypeAdHandlers.iterator();

                            while (iterator.hasNext()) {
                                AdHandler adHandler = iterator.next();
                                if (adHandler != null && adHandler != targetHandler && (adHandler.isShow || adHandler.isTryShow)) {
                                    adHandler.hide();
                                }
                            }
                            currentBannerHandler = targetHandler;
                            SDKCenter.getInstance().markAdShowSource(currentBannerHandler.instType, src);
                            currentBannerHandler.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures are reported in this order: IV_SHOWING if an interstitial or video is on screen,
     * UN_LOAD if SDKCenter offers no candidate, and UN_CONDITION if the interval limit applies or
     * a delayed show is still pending. A null hideCallback is allowed. The show source is marked
     * before the limit check, so it is set even on rejection.
     */
    public void showInters(IAdHideCallback hideCallback) {
        if (SDKCenter.getInstance().isShowIntersOrVideo()) {
            if (hideCallback != null) {
                hideCallback.onResult(false, AdMsgEnum.IV_SHOWING.getValue());
            }
        } else {
            AdHandler intersAd = SDKCenter.getInstance().getTarIntersByMultiple(true);
            if (intersAd == null) {
                if (hideCallback != null) {
                    hideCallback.onResult(false, AdMsgEnum.UN_LOAD.getValue());
                }
            } else {
                SDKCenter.getInstance().markAdShowSource(intersAd.instType, AdShowSourceEnum.CLIENT);
                if (SDKCenter.getInstance().isIntersIntervalLimit() || intersDelaying) {
                    if (hideCallback != null) {
                        hideCallback.onResult(false, AdMsgEnum.UN_CONDITION.getValue());
                    }
                } else {
                    // A delay is used only when the subclass hasn't disabled it, SDKCenter's delay
                    // limit applies and the delay is positive. intersDelaying blocks further calls
                    // until the delayed runnable has shown the ad.
                    boolean delayEnabled = !this.isDisableIntersDelay && SDKCenter.getInstance().isIntersDelayLimit();
                    int delayTime = SDKCenter.getInstance().getIntersDelayTime();
                    if (delayEnabled && delayTime > 0) {
                        intersDelaying = true;
                        SDKCenter.getInstance().runOnMainThreadDelayed(() -> {
                            // The candidate may be a video-type handler, in which case
                            // isVideoAsInters tells that handler it is being shown as an
                            // interstitial.
                            intersAd.isVideoAsInters = intersAd.type == AdTypeEnum.VIDEO;
                            intersAd.setClientAdHideCallback(hideCallback);
                            intersAd.show();
                            intersDelaying = false;
                        }, delayTime);
                    } else {
                        intersAd.isVideoAsInters = intersAd.type == AdTypeEnum.VIDEO;
                        intersAd.setClientAdHideCallback(hideCallback);
                        intersAd.show();
                    }
                }
            }
        }
    }

    /**
     * Prefers the VIDEO placement when getTargetAdFlag allows it, and otherwise falls back to an
     * interstitial flagged isIntersAsVideo. hideCallback is called without a null check on the
     * failure paths, so callers must pass one.
     */
    public void showVideo(IAdHideCallback hideCallback) {
        if (SDKCenter.getInstance().isShowIntersOrVideo()) {
            hideCallback.onResult(false, AdMsgEnum.IV_SHOWING.getValue());
        } else {
            if (this.getTargetAdFlag(AdInstTypeEnum.VIDEO)) {
                SDKCenter.getInstance().markAdShowSource(AdInstTypeEnum.VIDEO, AdShowSourceEnum.CLIENT);
                // Resets isIntersAsVideo on the video handler, so a flag value left from earlier
                // use doesn't apply to this display.
                videoAd.isIntersAsVideo = false;
                videoAd.setClientAdHideCallback(hideCallback);
                videoAd.show();
            } else {
                AdHandler intersAd = SDKCenter.getInstance().getTarIntersByMultiple(false);
                if (intersAd == null) {
                    hideCallback.onResult(false, AdMsgEnum.UN_LOAD.getValue());
                } else {
                    SDKCenter.getInstance().markAdShowSource(intersAd.instType, AdShowSourceEnum.CLIENT);
                    intersAd.isIntersAsVideo = true;
                    intersAd.setClientAdHideCallback(hideCallback);
                    intersAd.show();
                }
            }
        }
    }

    /**
     * Does nothing for a null handler or one that is LOADED or LOADING. A handler that has never
     * finished a load (lastLoadEndTime 0) reloads at once. Otherwise it waits BannerCtrl's
     * interval in seconds, where a value of 0 or less becomes 5, after the last load ended: with
     * an end at T, calls before T+5000 ms return early.
     */
    public static void reloadBannerIfNeeded(AdHandler adHandler) {
        if (adHandler != null) {
            if (adHandler.loadState != AdLoadStateEnum.LOADED && adHandler.loadState != AdLoadStateEnum.LOADING) {
                if (adHandler.lastLoadEndTime > 0L) {
                    long currentTime = System.currentTimeMillis();
                    int interval = BannerCtrl.getInstance().getBannerLoadIntervalTime();
                    if (interval <= 0) {
                        interval = 5;
                    }

                    if (currentTime - adHandler.lastLoadEndTime < (long) interval * 1000L) {
                        return;
                    }
                }
                adHandler.resetAndReload();
            }
        }
    }

    /**
     * Counts down 100,000,000 ms (about 27.8 hours) with 1-second ticks. onFinish replaces
     * popupTimer with a fresh timer, so popup checks continue until checkPopupTimer cancels the
     * timer.
     */
    public final class PopupTimer extends CountDownTimer {
        public PopupTimer() {
            super(100000000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            AdCtrl.this.checkPopupTimer();
        }

        @Override
        public final void onFinish() {
            AdCtrl.this.popupTimer = AdCtrl.this.new PopupTimer();
            AdCtrl.this.popupTimer.start();
        }
    }

    /**
     * Unlike PopupTimer, onFinish doesn't restart, so doSecondTick stops after about 27.8 hours.
     * Setting isCancelSecondTick cancels and clears the timer on its next tick, without calling
     * doSecondTick that time.
     */
    public final class SecondTickTimer extends CountDownTimer {
        public SecondTickTimer() {
            super(100000000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (AdCtrl.this.isCancelSecondTick && AdCtrl.this.secondTickCounter != null) {
                AdCtrl.this.secondTickCounter.cancel();
                AdCtrl.this.secondTickCounter = null;
            } else {
                AdCtrl.this.doSecondTick();
            }

        }

        @Override
        public final void onFinish() {
        }
    }

    /**
     * Acts only while the client wants a banner and no interstitial or video is showing. Example
     * with a 30-second refresh: a banner shown at S is hidden at S+30000, bannerRefreshing is set,
     * and banners are reloaded. After bannerRefreshIntervalTime (2000 ms), innerShowBanner shows
     * the next one at about S+32000. onFinish doesn't restart the timer.
     */
    public final class BannerRefreshTimer extends CountDownTimer {
        public BannerRefreshTimer() {
            super(100000000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (AdCtrl.this.hasShowBanner && !SDKCenter.getInstance().isShowIntersOrVideo()) {
                long currentTime = System.currentTimeMillis();
                if (AdCtrl.this.bannerRefreshing) {
                    if (currentTime - AdCtrl.this.lastBannerRefreshTime >= (long) AdCtrl.this.bannerRefreshIntervalTime) {
                        AdCtrl.this.bannerRefreshing = false;
                        AdCtrl.this.innerShowBanner();
                    } else {
                        // During the rotation pause, each tick retries reloads so a fresh banner
                        // may be loaded by the time innerShowBanner runs.
                        for (AdHandler adHandler : bannerTypeAdHandlers) {
                            reloadBannerIfNeeded(adHandler);
                        }
                    }
                } else {
                    // getBannerRefreshTime is in seconds. A banner counts as showing if SDKCenter
                    // says so or any banner handler is showing or trying to show.
                    int interval = BannerCtrl.getInstance().getBannerRefreshTime();
                    boolean hasShow = SDKCenter.getInstance().isShowBanner();
                    if (!hasShow) {
                        Iterator<AdHandler> showIterator = bannerTypeAdHandlers.iterator();

                        while (showIterator.hasNext()) {
                            AdHandler handler = showIterator.next();
                            if (handler != null && (handler.isShow || handler.isTryShow)) {
                                hasShow = true;
                                break;
                            }
                        }
                    }

                    if (!hasShow) {
                        long bannerCloseTime = SDKCenter.getInstance().getBannerCloseTime();
                        // After a banner close, re-showing waits a full refresh interval from the
                        // recorded close time. A close time of 0 means no close is recorded, so it
                        // re-shows at once.
                        if (bannerCloseTime > 0L && currentTime - bannerCloseTime < (long) interval * 1000L) {
                            return;
                        }

                        AdCtrl.this.innerShowBanner();
                    } else {
                        AdInstTypeEnum showBannerType = SDKCenter.getInstance().getIsShowBannerInstType();
                        AdHandler handler = AdCtrl.this.currentBannerHandler;
                        // currentBannerHandler is preferred as the source of the show time, and
                        // SDKCenter's reported banner type is the fallback when no handler was
                        // picked here. A missing show time (0 or less) skips rotation for this
                        // tick.
                        AdInstTypeEnum bannerInstType = handler != null ? handler.instType : showBannerType;
                        long lastShowTime = SDKCenter.getInstance().getAdLastShowTime(bannerInstType);
                        if (lastShowTime <= 0L || currentTime - lastShowTime < (long) interval * 1000L) {
                            return;
                        }

                        // 展示时间已达刷新间隔：隐藏当前banner并重新加载
                        AdCtrl.this.bannerRefreshing = true;
                        AdCtrl.this.lastBannerRefreshTime = currentTime;
                        Iterator<AdHandler> hideIterator = bannerTypeAdHandlers.iterator();

                        while (hideIterator.hasNext()) {
                            AdHandler adHandler = hideIterator.next();
                            if (adHandler != null && (adHandler.isShow || adHandler.isTryShow)) {
                                adHandler.hide();
                            }
                        }
                        AdCtrl.this.currentBannerHandler = null;

                        for (AdHandler adHandler : bannerTypeAdHandlers) {
                            reloadBannerIfNeeded(adHandler);
                        }
                    }
                }

            }
        }

        @Override
        public final void onFinish() {
        }
    }

    /**
     * Calls tick on every created handler once per second. onFinish doesn't restart it, so handler
     * ticks stop after about 27.8 hours.
     */
    public final class AdTickTimer extends CountDownTimer {
        public AdTickTimer() {
            super(100000000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            Iterator<AdHandler> iterator = AdCtrl.this.allAdHandlers.iterator();

            while (iterator.hasNext()) {
                AdHandler handler = iterator.next();
                handler.tick();
            }

        }

        @Override
        public final void onFinish() {
        }
    }
}
