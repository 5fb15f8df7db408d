package ads.button;

import ad.huawei.AdBase;
import ad.huawei.HuaweiAdPlug;

public class ProxyInterstitial extends AdBase{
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
