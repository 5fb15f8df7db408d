/*
 * Connects the Huawei ads SDK to the AdCtrl framework. initAdSdk fills AdCtrl's per-type id lists
 * from remote config and starts the SDK, and genAd maps slot types to handler classes. The
 * remaining methods serve the style1 native interstitial: they relay its events to the native slot
 * and decide auto-close from rate, daily cap and random delay. Init is attempted both from the
 * ad-params callback and on activity resume, and its guards make whichever arrives second do the
 * work.
 */
package ad.huawei;

import com.huawei.hms.ads.HwAds;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.SDKDateUtils;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;
import com.lt.sdk.basic.plugs.ad.AdCtrl;
import com.lt.sdk.basic.plugs.ad.AdHandler;

import org.json.JSONObject;

import java.util.Random;

import ads.button.InterstitialVideoAd;
import ads.button.NativeInterstitialManager;
import ads.button.ProxyInterstitial;
import ads.button.TemplateInters;

/**
 * 华为广告插件。远程配置已到、游戏主Activity已在时（后到者触发）：按配置 adIds 取各广告位的id，初始化华为广告SDK，
 * 再告知 SDKCenter，AdCtrl 随即创建广告位。插屏、插屏视频与激励视频都用华为插屏广告（InterstitialVideoAd），
 * 模板插屏用 TemplateInters，原生插屏用 ProxyInterstitial（style1 原生插屏，由 NativeInterstitialManager 预加载与展示），
 * 横幅用华为横幅广告（BannerAd）。
 * style1 的自动关闭设置在远程配置的 style1 中：closeRate（百分比）、closeDelayMin/closeDelayMax（毫秒）、closeMax（每天次数）。
 */
public class HuaweiAdPlug extends AdCtrl {
    public static HuaweiAdPlug instance;
    public final Random random = new Random();

    /**
     * Creates the instance on the first call; the constructor registers SDKCenter callbacks, so
     * any further construction would register them again.
     */
    public static HuaweiAdPlug getInstance() {
        if (instance == null) {
            instance = new HuaweiAdPlug();
        }
        return instance;
    }

    public HuaweiAdPlug() {
        SDKCenter.getInstance().addReqAdParamsSuccessCallback(this::initAdSdk);
        // Resume is the second trigger: if the config arrived before the main activity existed,
        // the first resume that finds the activity present completes init.
        SDKCenter.getInstance().addActivityResumeListener(activity -> initAdSdk());
    }

    public void initAdSdk() {
        SDKCenter center = SDKCenter.getInstance();
        // Returns early if init has already happened or either prerequisite is missing, so
        // repeated triggers do nothing until both are present.
        if (center.isInitAdSDK() || !center.isGetAdParams() || center.getMainActivity() == null) {
            return;
        }
        JSONObject ids = center.getAdJson().optJSONObject("adIds");
        // A missing adIds object is replaced by an empty one, so the optString calls below fall
        // back to their default instead of failing on null.
        if (ids == null) {
            ids = new JSONObject();
        }
        bannerIdList = splitAndConfuseIds(ids.optString("BANNER"));
        intersIdList = splitAndConfuseIds(ids.optString("INTERS"));
        intersVideoIdList = splitAndConfuseIds(ids.optString("INTERS_VIDEO"));
        nativeIntersIdList = splitAndConfuseIds(ids.optString("NATIVE_INTERS"));
        templateIntersIdList = splitAndConfuseIds(ids.optString("TEMPLATE_INTERS"));
        videoIdList = splitAndConfuseIds(ids.optString("VIDEO"));
        HwAds.init(center.getMainActivity());
        // The native-interstitial manager receives its ids before onAdSDKInit, so it is set up
        // before AdCtrl creates the slots.
        NativeInterstitialManager.getInstance().init(nativeIntersIdList);
        Log.d("huawei ad sdk init");
        center.onAdSDKInit();
    }

    /**
     * 原生banner、模板banner、浮标与特殊广告位没有华为广告类，不创建
     */
    @Override
    public AdHandler genAd(AdInstTypeEnum type) {
        switch (type) {
            case BANNER:
                return new BannerAd();
            case INTERS:
            case INTERS_VIDEO:
            case VIDEO:
                return new InterstitialVideoAd();
            case NATIVE_INTERS:
                return new ProxyInterstitial();
            case TEMPLATE_INTERS:
                return new TemplateInters();
            default:
                return null;
        }
    }

    /**
     * 原生插屏广告位展示：style1 已加载好则展示，否则告知广告位展示失败
     */
    public void onFirstStyleShow() {
        NativeInterstitialManager manager = NativeInterstitialManager.getInstance();
        if (manager.isAdReady()) {
            manager.show();
        } else if (nativeIntersAd != null) {
            nativeIntersAd.onShow(false, "native inters style1 not loaded");
        }
    }

    /**
     * style1 原生插屏的事件，转给原生插屏广告位；countForGravity 为 false 的事件（点击）不计入 Gravity 目标行为
     */
    public void notifyAdEvent(String event, boolean countForGravity, String style) {
        Log.d("native inters " + style + " " + event);
        AdHandler handler = nativeIntersAd;
        if (handler == null) {
            return;
        }
        // The flag is set on the handler before dispatch, so the callback it triggers reads this
        // event's value.
        handler.countForGravity = countForGravity;
        switch (event) {
            case "onShow":
                handler.onShow(true, null);
                break;
            case "onClick":
                handler.onClick();
                break;
            case "onClose":
                handler.onClose();
                break;
            case "onHide":
                handler.hide();
                break;
            default:
                break;
        }
    }

    public JSONObject getStyle1Config() {
        JSONObject adJson = SDKCenter.getInstance().getAdJson();
        JSONObject style = adJson == null ? null : adJson.optJSONObject("style1");
        // Never returns null: a missing ad config or style1 yields an empty object, so every
        // optInt read on it returns 0.
        return style == null ? new JSONObject() : style;
    }

    /**
     * 本次 style1 展示是否自动关闭：按 closeRate 的概率，当天自动关闭次数未到 closeMax 时
     */
    public boolean shouldAutoCloseByRate() {
        JSONObject style = getStyle1Config();
        // The daily cap is checked first, and with closeMax or closeRate absent (0) the result is
        // always false. Example: closeRate 30 passes when nextInt(100) returns 0 to 29, a 30%
        // chance.
        return SDKDateUtils.getInstance().getPerDayInt("style1", "close") < style.optInt("closeMax")
                && random.nextInt(100) < style.optInt("closeRate");
    }

    /**
     * 自动关闭前的随机延时（毫秒），在 closeDelayMin 与 closeDelayMax 之间
     */
    public long getRandomDelay() {
        JSONObject style = getStyle1Config();
        int min = style.optInt("closeDelayMin");
        int max = style.optInt("closeDelayMax");
        // The range is inclusive: min 1000 and max 3000 give 1000 + nextInt(2001), so 1000 to 3000
        // ms. When max is not above min, min is used alone.
        return max > min ? min + random.nextInt(max - min + 1) : min;
    }

    public void incrementNativeCloseCount() {
        SDKDateUtils date = SDKDateUtils.getInstance();
        date.setPerDayInt("style1", "close", date.getPerDayInt("style1", "close") + 1);
    }

    /**
     * 游戏不在前台（切到后台，或其他Activity在前）时，不强制弹出
     */
    public boolean isInoutSuppressed() {
        SDKCenter center = SDKCenter.getInstance();
        return inBackground || center.getCurrentActivity() != center.getMainActivity();
    }
}
