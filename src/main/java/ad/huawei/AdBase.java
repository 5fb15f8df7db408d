/*
 * Tracks a Huawei ad slot's load state around a show that doubles as its request: reset marks it
 * ready without fetching, doShow marks it loading with a start time, and onShow records end time
 * and outcome before AdHandler handles the result.
 */
package ad.huawei;

import com.lt.sdk.basic.model.ad.AdLoadStateEnum;
import com.lt.sdk.basic.plugs.ad.AdHandler;

/**
 * 华为广告位的基类。华为广告在展示时才向广告SDK请求（各子类的 doShow），所以广告位重新加载即可展示；
 * 请求从 doShow 开始，到 onShow 告知结果为止，之后广告已用掉（或失败），由 tick 按加载间隔再置为可展示。
 */
public abstract class AdBase extends AdHandler {

    @Override
    public void resetAndReload() {
        loadState = AdLoadStateEnum.LOADED;
    }

    @Override
    protected void doShow() {
        loadState = AdLoadStateEnum.LOADING;
        lastLoadStartTime = System.currentTimeMillis();
    }

    @Override
    public void onShow(boolean isSuccess, String msg) {
        loadState = AdLoadStateEnum.NONE;
        lastLoadEndTime = System.currentTimeMillis();
        lastLoadIsSuccess = isSuccess;
        super.onShow(isSuccess, msg);
    }
}
