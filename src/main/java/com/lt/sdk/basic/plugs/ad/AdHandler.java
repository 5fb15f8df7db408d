package com.lt.sdk.basic.plugs.ad;

import com.lt.sdk.basic.listener.ad.IAdHideCallback;
import com.lt.sdk.basic.listener.ad.IAdHideListener;
import com.lt.sdk.basic.listener.ad.IAdShowListener;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.model.ad.AdLoadStateEnum;
import com.lt.sdk.basic.model.ad.AdTypeEnum;

/**
 * 一个广告位：加载状态、展示状态与回调。具体广告由插件的子类实现。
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
    public boolean isVideoAsInters = false;
    public boolean isIntersAsVideo = false;
    public long lastHideTime = 0;
    public IAdHideCallback clientAdHideCallback;
    public IAdShowListener adShowListener;
    public IAdHideListener adHideListener;

    public void init(AdTypeEnum type, AdInstTypeEnum instType, String[] idList) {
        this.type = type;
        this.instType = instType;
        this.idList = idList;
        this.adId = idList[0];
    }

    public boolean isReady() {
        return loadState == AdLoadStateEnum.LOADED;
    }

    public void show() {
    }

    public void hide() {
    }

    public void tick() {
    }

    public void resetAndReload() {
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
