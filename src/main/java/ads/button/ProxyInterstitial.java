package ads.button;

import ad.huawei.AdBase;
import ad.huawei.HuaweiAdPlug;

public class ProxyInterstitial extends AdBase{
    /**
     * 只在 style1 原生插屏已加载好时可展示
     */
    @Override
    public boolean isReady() {
        return super.isReady() && NativeInterstitialManager.getInstance().isAdReady();
    }

    @Override
    protected void doHide() {
        super.doHide();
        onHide();
    }

    @Override
    protected void doShow() {
        super.doShow();
        HuaweiAdPlug.getInstance().onFirstStyleShow();
    }
}
