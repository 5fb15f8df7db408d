/*
 * Tracks one ad slot's load and show state and turns a subclass's results into notifications. A
 * subclass supplies doInit, doShow, doHide and resetAndReload, and reports back through onShow,
 * onClick, onClose and onHide. Each of these builds an AdParamsEntity and informs SDKCenter and,
 * where set, the show or hide listener. isTryShow is true from show() until onShow, isShow from a
 * successful onShow until onHide, and together they gate hide() and tick(). The client callback
 * fires once: false on a failed show, or true on onHide.
 */
package com.lt.sdk.basic.plugs.ad;

import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.listener.ad.IAdHideCallback;
import com.lt.sdk.basic.listener.ad.IAdHideListener;
import com.lt.sdk.basic.listener.ad.IAdShowListener;
import com.lt.sdk.basic.model.ad.AdEventActionEnum;
import com.lt.sdk.basic.model.ad.AdEventParamsEntity;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdLoadStateEnum;
import com.lt.sdk.basic.model.ad.AdParamsEntity;
import com.lt.sdk.basic.model.ad.AdTypeEnum;

/**
 * 一个广告位：加载状态、展示状态与回调。具体广告由插件的子类实现：doInit/doShow/doHide 做广告SDK的事，
 * 结果用 onShow/onClick/onClose/onHide 告知，这里再告知展示/关闭监听、SDKCenter 的广告监听和客户端回调。
 */
public class AdHandler {
    public AdTypeEnum type;
    public AdInstTypeEnum instType;
    public String[] idList;
    public String adId = "";
    public AdLoadStateEnum loadState = AdLoadStateEnum.NONE;
    public long lastLoadStartTime = 0;
    public long lastLoadEndTime = 0;
    public boolean lastLoadIsSuccess = false;
    public boolean isShow = false;
    public boolean isTryShow = false;
    /**
     * Neither flag is set in this class; buildAdParams reads both for the reward flag and onHide
     * resets them.
     */
    public boolean isVideoAsInters = false;
    public boolean isIntersAsVideo = false;
    public long lastHideTime = 0;
    /**
     * 本次事件是否计入 Gravity 的目标行为（插件可对个别事件设为 false）
     */
    public boolean countForGravity = true;
    public IAdHideCallback clientAdHideCallback;
    public IAdShowListener adShowListener;
    public IAdHideListener adHideListener;

    public void init(AdTypeEnum type, AdInstTypeEnum instType, String[] idList) {
        this.type = type;
        this.instType = instType;
        this.idList = idList;
        // idList must hold at least one id, because an empty array throws here before doInit runs.
        this.adId = idList[0];
        // The subclass's setup in doInit comes before the first load.
        doInit();
        resetAndReload();
    }

    public boolean isReady() {
        return loadState == AdLoadStateEnum.LOADED;
    }

    /**
     * 开始展示：展示结果由子类用 onShow 告知
     */
    public void show() {
        // Set before doShow, so a hide() made during the attempt still reaches doHide.
        isTryShow = true;
        notifyAdEvent(AdEventActionEnum.TRY_SHOW, "");
        doShow();
    }

    /**
     * 收起正在展示（或正在尝试展示）的广告；子类在 doHide 里收起并调用 onHide
     */
    public void hide() {
        if (isShow || isTryShow) {
            doHide();
        }
    }

    /**
     * 每秒一次：不在展示中的广告位，未加载或已用掉时按加载间隔（与banner相同）重新加载
     */
    public void tick() {
        // No reload is started for this slot from show() until either a failed onShow or an
        // onHide.
        if (!isShow && !isTryShow) {
            AdCtrl.reloadBannerIfNeeded(this);
        }
    }

    /**
     * 重新加载广告，由子类按其广告SDK实现
     */
    public void resetAndReload() {
    }

    protected void doInit() {
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    /**
     * 展示结果；失败时客户端回调 false 与原因
     */
    public void onShow(boolean isSuccess, String msg) {
        isTryShow = false;
        isShow = isSuccess;
        AdParamsEntity adParams = buildAdParams(msg);
        // A failed show goes out as ON_LOAD with msg; only a success produces ON_SHOW.
        notifyAdEvent(isSuccess ? AdEventActionEnum.ON_SHOW : AdEventActionEnum.ON_LOAD, msg);
        SDKCenter.getInstance().notifyAdShow(isSuccess, instType, adParams);
        if (adShowListener != null) {
            adShowListener.onShow(isSuccess, instType, adParams);
        }
        // A success keeps the client callback so that onHide can answer it with true.
        if (!isSuccess) {
            callClient(false, msg);
        }
    }

    public void onClick() {
        notifyAdEvent(AdEventActionEnum.ON_CLICK, "");
        SDKCenter.getInstance().notifyAdClick(instType, buildAdParams(null));
    }

    /**
     * 用户关闭了广告；随后的 hide 收起它
     */
    public void onClose() {
        notifyAdEvent(AdEventActionEnum.ON_CLOSE, "");
    }

    /**
     * 广告已收起；客户端回调 true
     */
    public void onHide() {
        isShow = false;
        isTryShow = false;
        AdParamsEntity adParams = buildAdParams(null);
        notifyAdEvent(AdEventActionEnum.ON_HIDE, "");
        SDKCenter.getInstance().notifyAdHide(instType, adParams);
        if (adHideListener != null) {
            adHideListener.onHide(instType, adParams);
        }
        // Cleared only after the hide notifications, so those still carry the reward flag of the
        // show that ended.
        isVideoAsInters = false;
        isIntersAsVideo = false;
        callClient(true, "");
    }

    public AdParamsEntity buildAdParams(String errorMsg) {
        // Reward is true for an interstitial shown as video, or for a video not shown as
        // interstitial. A VIDEO slot with both flags false gives true; the same slot with
        // isVideoAsInters true gives false.
        return new AdParamsEntity()
                .setInstType(instType)
                .setType(type)
                .setShowSource(SDKCenter.getInstance().getPendingAdShowSource(instType).getCode())
                .setReward(isIntersAsVideo || (type == AdTypeEnum.VIDEO && !isVideoAsInters))
                .setCountForGravity(countForGravity)
                .setErrorMsg(errorMsg == null ? "" : errorMsg);
    }

    public void notifyAdEvent(AdEventActionEnum action, String msg) {
        SDKCenter.getInstance().notifyAdEvent(action, new AdEventParamsEntity(instType, msg == null ? "" : msg));
    }

    /**
     * 客户端回调只回一次
     */
    public void callClient(boolean success, String msg) {
        // The callback is read and cleared before it is called. A second callClient therefore gets
        // nothing, and a callback set from inside onResult is kept for the next result.
        IAdHideCallback callback = clientAdHideCallback;
        clientAdHideCallback = null;
        if (callback != null) {
            callback.onResult(success, msg);
        }
    }

    public void setClientAdHideCallback(IAdHideCallback callback) {
        clientAdHideCallback = callback;
    }

    public void clearClientAdHideCallback() {
        clientAdHideCallback = null;
    }

    public void setAdShowListener(IAdShowListener listener) {
        adShowListener = listener;
    }

    public void setAdHideListener(IAdHideListener listener) {
        adHideListener = listener;
    }
}
