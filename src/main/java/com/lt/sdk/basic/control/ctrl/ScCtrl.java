/*
 * Parses an array of per-ad-type JSON entries into six parallel setting groups (banner,
 * interstitial, interstitial video, floating banner, splash and a special group). Each group has
 * an on/off flag, timing and count values, rates, a cache flag, a duration, and a material type
 * and content. initCtrl picks the group by each entry's "t" and copies the same fourteen keys into
 * it. The getters then return whatever the latest matching entry wrote. getInstance lazily shares
 * one instance, and all fields are public. No group is ever reset when a later array leaves its
 * type out.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.common.log.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All six groups share one layout, so a new key has to be added to every group, to every initCtrl
 * branch and to every getter set.
 */
public class ScCtrl {
    public static ScCtrl instance;
    /**
     * Filled from the entry whose "t" is "banner": keys s, bs, is, utr, bq, iq, tmq, dcs, dce,
     * bdvdr, cac, dd, mtt and mt map, in that order, onto this group's fields.
     */
    public boolean bannerScEnabled = false;     // 横幅广告碎片化开关
    public int bannerScBeginTime = 0;           //  横幅广告启动碎片化时间
    public int bannerScIntervalTime = 0;        //  横幅广告碎片化多少秒后多少秒继续
    public int bannerScRate = 0;                //  横幅广告展示碎片化概率
    public int bannerScBeginTimes = 0;          //  横幅广告碎片化多少次后多少次继续碎片化
    public int bannerScIntervalTimes = 0;       //  横幅广告碎片化多少次后，多少次继续
    public int bannerScMaxTimes = 0;            //  横幅广告碎片化最大次数
    public int bannerScDelayStart = 0;          //  横幅广告碎片化延迟总开关
    public int bannerScDelayEnd = 0;            //  横幅广告碎片化过了多少秒后生效
    public int bannerScThirdRate = 0;        //  横幅广告碎片化投放第三方广告概率
    public boolean bannerScCC = false;          //  横幅广告碎片化落地页是否进行缓存
    public int bannerScDelayDestroy = 0;        //  横幅广告碎片化播放时长

    /**
     * Keeps "txt" only until a banner entry is parsed; after that it holds that entry's "mtt",
     * even when the key was absent.
     */
    public String bannerScType = "txt";        //  横幅广告碎片化素材类型类型
    public String bannerScContent = "";        //  横幅广告碎片化素材类型内容

    /**
     * Same key mapping as the banner group, taken from the entry whose "t" is "inters".
     */
    public boolean intersScEnabled = false;     // 插屏广告碎片化开关
    public int intersScBeginTime = 0;           //  插屏广告启动碎片化时间
    public int intersScIntervalTime = 0;        //  插屏广告碎片化多少秒后多少秒继续
    public int intersScRate = 0;                //  插屏广告展示碎片化概率
    public int intersScBeginTimes = 0;          //  插屏广告碎片化多少次后多少次继续碎片化
    public int intersScIntervalTimes = 0;       //  插屏广告碎片化多少次后，多少次继续
    public int intersScMaxTimes = 0;            //  插屏广告碎片化最大次数
    public int intersScDelayStart = 0;          //  插屏广告碎片化延迟总开关
    public int intersScDelayEnd = 0;            //  插屏广告碎片化过了多少秒后生效
    public int intersScThirdRate = 0;        //  插屏广告碎片化投放第三方广告概率
    public boolean intersScCC = false;          //  插屏广告碎片化落地页是否进行缓存
    public int intersScDelayDestroy = 0;        //  插屏广告碎片化播放时长

    public String intersScType = "txt";        //  插屏广告碎片化素材类型类型
    public String intersScContent = "";        //  插屏广告碎片化素材类型内容

    /**
     * Filled from the entry whose "t" is "video", using the same fourteen keys.
     */
    public boolean videoScEnabled = false;     // 插屏视频碎片化开关
    public int videoScBeginTime = 0;           //  插屏视频启动碎片化时间
    public int videoScIntervalTime = 0;        //  插屏视频碎片化多少秒后多少秒继续
    public int videoScRate = 0;                //  插屏视频展示碎片化概率
    public int videoScBeginTimes = 0;          //  插屏视频碎片化多少次后多少次继续碎片化
    public int videoScIntervalTimes = 0;       //  插屏视频碎片化多少次后，多少次继续
    public int videoScMaxTimes = 0;            //  插屏视频碎片化最大次数
    public int videoScDelayStart = 0;          //  插屏视频碎片化延迟总开关
    public int videoScDelayEnd = 0;            //  插屏视频碎片化过了多少秒后生效
    public int videoScThirdRate = 0;        //  插屏视频碎片化投放第三方广告概率
    public boolean videoScCC = false;          //  插屏视频碎片化落地页是否进行缓存
    public int videoScDelayDestroy = 0;        //  插屏视频碎片化播放时长

    public String videoScType = "txt";          // 插屏视频碎片化素材类型
    public String videoScContent = "";          // 插屏视频碎片化素材内容

    /**
     * Filled from the entry whose "t" is "float"; no other type key reaches these floatBanner
     * fields.
     */
    public boolean floatBannerScEnabled = false;     // 浮动横幅广告碎片化开关
    public int floatBannerScBeginTime = 0;           //  浮动横幅广告启动碎片化时间
    public int floatBannerScIntervalTime = 0;        //  浮动横幅广告碎片化多少秒后多少秒继续
    public int floatBannerScRate = 0;                //  浮动横幅广告展示碎片化概率
    public int floatBannerScBeginTimes = 0;          //  浮动横幅广告碎片化多少次后多少次继续碎片化
    public int floatBannerScIntervalTimes = 0;       //  浮动横幅广告碎片化多少次后，多少次继续
    public int floatBannerScMaxTimes = 0;            //  浮动横幅广告碎片化最大次数
    public int floatBannerScDelayStart = 0;          //  浮动横幅广告碎片化延迟总开关
    public int floatBannerScDelayEnd = 0;            //  浮动横幅广告碎片化过了多少秒后生效
    public int floatBannerScThirdRate = 0;        //  浮动横幅广告碎片化投放第三方广告概率
    public boolean floatBannerScCC = false;          //  浮动横幅广告碎片化落地页是否进行缓存
    public int floatBannerScDelayDestroy = 0;        //  浮动横幅广告碎片化播放时长

    public String floatBannerScType = "txt";        //  浮动横幅广告碎片化素材类型类型
    public String floatBannerScContent = "";        //  浮动横幅广告碎片化素材类型内容

    /**
     * Filled from the entry whose "t" is "specialTemplateBanner", the only type key that reaches
     * these special fields.
     */
    public boolean specialScEnabled = false;     // 自渲染插屏碎片化开关
    public int specialScBeginTime = 0;           //  自渲染插屏启动碎片化时间
    public int specialScIntervalTime = 0;        //  自渲染插屏碎片化多少秒后多少秒继续
    public int specialScRate = 0;                //  自渲染插屏展示碎片化概率
    public int specialScBeginTimes = 0;          //  自渲染插屏碎片化多少次后多少次继续碎片化
    public int specialScIntervalTimes = 0;       //  自渲染插屏碎片化多少次后，多少次继续
    public int specialScMaxTimes = 0;            //  自渲染插屏碎片化最大次数
    public int specialScDelayStart = 0;          //  自渲染插屏碎片化延迟总开关
    public int specialScDelayEnd = 0;            //  自渲染插屏碎片化过了多少秒后生效
    public int specialScThirdRate = 0;        //  自渲染插屏碎片化投放第三方广告概率
    public boolean specialScCC = false;          //  自渲染插屏碎片化落地页是否进行缓存
    public int specialScDelayDestroy = 0;        //  自渲染插屏碎片化播放时长

    public String specialScType = "txt";        //  自渲染插屏碎片化素材类型类型
    public String specialScContent = "";        //  自渲染插屏碎片化素材类型内容

    /**
     * Filled from the entry whose "t" is "splash", using the same fourteen keys.
     */
    public boolean splashScEnabled = false;     // 开屏广告碎片化开关
    public int splashScBeginTime = 0;           //  开屏广告启动碎片化时间
    public int splashScIntervalTime = 0;        //  开屏广告碎片化多少秒后多少秒继续
    public int splashScRate = 0;                //  开屏广告展示碎片化概率
    public int splashScBeginTimes = 0;          //  开屏广告碎片化多少次后多少次继续碎片化
    public int splashScIntervalTimes = 0;       //  开屏广告碎片化多少次后，多少次继续
    public int splashScMaxTimes = 0;            //  开屏广告碎片化最大次数
    public int splashScDelayStart = 0;          //  开屏广告碎片化延迟总开关
    public int splashScDelayEnd = 0;            //  开屏广告碎片化过了多少秒后生效
    public int splashScThirdRate = 0;        //  开屏广告碎片化投放第三方广告概率
    public boolean splashScCC = false;          //  开屏广告碎片化落地页是否进行缓存
    public int splashScDelayDestroy = 0;        //  开屏广告碎片化播放时长

    public String splashScType = "txt";        //  开屏广告碎片化素材类型类型
    public String splashScContent = "";        //  开屏广告碎片化素材内容

    /**
     * 获取实例对象
     */
    public static ScCtrl getInstance() {
        // Created on the first call only; later calls return the same object unless the public
        // field is reassigned.
        if(null == instance) {
            instance = new ScCtrl();
        }
        return instance;
    }



    /*
字段含义
t     - 类型 (banner / inters / video / float / splash / specialTemplateBanner)
s     - 碎片化开关
bs    - 碎片化启动的时间，秒
is    - 碎片化多少秒后多少秒继续
bq    - 碎片化多少次后多少次继续
iq    - 碎片化多少次后，多少次继续
tmq   - 一天最大碎片化次数
utr   - 概率
dcs   - 延迟总开关
dce   - 过了多少秒后生效
bdvdr - 第三方广告概率
cac   - 缓存落地页
dd    - 播放时长 秒
mtt   - 素材类型
mt    - 素材内容
*/

    /**
     * 初始化各类广告碎片化控制参数
     *
     * @param data 按类型划分的配置数组
     */
    public void initCtrl(JSONArray data) {
        // The try wraps the whole loop, so a JSONException on one element stops all later
        // elements, while the groups already written stay changed.
        try {
            // A null array leaves every field as it was and logs nothing.
            if (data!=null) {
                Log.i("ScCtrl:"+data.toString());

                // Entries are applied in array order; when two entries share a "t", the later one
                // overwrites the earlier one's values for that group.
                for (int i = 0; i < data.length(); i++) {
                    // getJSONObject throws a JSONException when an element is not an object, which
                    // ends the loop through the catch below.
                    JSONObject object = data.getJSONObject(i);
                    String type = object.optString("t");
                    // All fourteen values are read before the type is checked; missing numbers
                    // read as 0 and missing booleans as false, and these defaults are then written
                    // into the matched group.
                    boolean s = object.optBoolean("s");
                    int bs = object.optInt("bs");
                    int is = object.optInt("is");
                    int utr = object.optInt("utr");
                    int bq = object.optInt("bq");
                    int iq = object.optInt("iq");
                    int tmq = object.optInt("tmq");
                    int dcs = object.optInt("dcs");
                    int dce = object.optInt("dce");
                    int bdvdr = object.optInt("bdvdr");
                    boolean cac = object.optBoolean("cac");
                    int dd = object.optInt("dd");
                    // Because mtt and mt are always written on a match, an entry without "mtt"
                    // replaces the "txt" default with an empty string.
                    String mtt = object.optString("mtt");
                    String mt = object.optString("mt");

                    // The match is exact and case-sensitive; an entry with an unlisted type, such
                    // as "Banner", is parsed but changes nothing.
                    if(type.equals("banner"))
                    {
                        this.bannerScEnabled = s;
                        this.bannerScBeginTime = bs;
                        this.bannerScIntervalTime = is;
                        this.bannerScRate = utr;
                        this.bannerScBeginTimes = bq;
                        this.bannerScIntervalTimes = iq;
                        this.bannerScMaxTimes = tmq;
                        this.bannerScDelayStart = dcs;
                        this.bannerScDelayEnd = dce;
                        this.bannerScThirdRate = bdvdr;
                        this.bannerScCC = cac;
                        this.bannerScDelayDestroy = dd;
                        this.bannerScType = mtt;
                        this.bannerScContent = mt;
                    }
                    else if(type.equals("inters"))
                    {
                        this.intersScEnabled = s;
                        this.intersScBeginTime = bs;
                        this.intersScIntervalTime = is;
                        this.intersScRate = utr;
                        this.intersScBeginTimes = bq;
                        this.intersScIntervalTimes = iq;
                        this.intersScMaxTimes = tmq;
                        this.intersScDelayStart = dcs;
                        this.intersScDelayEnd = dce;
                        this.intersScThirdRate = bdvdr;
                        this.intersScCC = cac;
                        this.intersScDelayDestroy = dd;
                        this.intersScType = mtt;
                        this.intersScContent = mt;
                    }
                    else if(type.equals("video"))
                    {
                        this.videoScEnabled = s;
                        this.videoScBeginTime = bs;
                        this.videoScIntervalTime = is;
                        this.videoScRate = utr;
                        this.videoScBeginTimes = bq;
                        this.videoScIntervalTimes = iq;
                        this.videoScMaxTimes = tmq;
                        this.videoScDelayStart = dcs;
                        this.videoScDelayEnd = dce;
                        this.videoScThirdRate = bdvdr;
                        this.videoScCC = cac;
                        this.videoScDelayDestroy = dd;
                        this.videoScType = mtt;
                        this.videoScContent = mt;
                    }
                    else if(type.equals("float"))
                    {
                        this.floatBannerScEnabled = s;
                        this.floatBannerScBeginTime = bs;
                        this.floatBannerScIntervalTime = is;
                        this.floatBannerScRate = utr;
                        this.floatBannerScBeginTimes = bq;
                        this.floatBannerScIntervalTimes = iq;
                        this.floatBannerScMaxTimes = tmq;
                        this.floatBannerScDelayStart = dcs;
                        this.floatBannerScDelayEnd = dce;
                        this.floatBannerScThirdRate = bdvdr;
                        this.floatBannerScCC = cac;
                        this.floatBannerScDelayDestroy = dd;
                        this.floatBannerScType = mtt;
                        this.floatBannerScContent = mt;
                    }
                    else if(type.equals("splash"))
                    {
                        this.splashScEnabled = s;
                        this.splashScBeginTime = bs;
                        this.splashScIntervalTime = is;
                        this.splashScRate = utr;
                        this.splashScBeginTimes = bq;
                        this.splashScIntervalTimes = iq;
                        this.splashScMaxTimes = tmq;
                        this.splashScDelayStart = dcs;
                        this.splashScDelayEnd = dce;
                        this.splashScThirdRate = bdvdr;
                        this.splashScCC = cac;
                        this.splashScDelayDestroy = dd;
                        this.splashScType = mtt;
                        this.splashScContent = mt;
                    }
                    else if(type.equals("specialTemplateBanner"))
                    {
                        this.specialScEnabled = s;
                        this.specialScBeginTime = bs;
                        this.specialScIntervalTime = is;
                        this.specialScRate = utr;
                        this.specialScBeginTimes = bq;
                        this.specialScIntervalTimes = iq;
                        this.specialScMaxTimes = tmq;
                        this.specialScDelayStart = dcs;
                        this.specialScDelayEnd = dce;
                        this.specialScThirdRate = bdvdr;
                        this.specialScCC = cac;
                        this.specialScDelayDestroy = dd;
                        this.specialScType = mtt;
                        this.specialScContent = mt;
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; any other runtime exception propagates to the
            // caller.
            Log.e("ScCtrl initCtrl JSONException: " + e.getMessage());
        }

    }

    /**
     * The banner getters return what the last "banner" entry wrote, or the declared defaults until
     * one has been parsed; this one reflects key "s".
     */
    public boolean isBannerSc() {
        return bannerScEnabled;
    }
    /**
     * Key "cac"; false when absent.
     */
    public boolean isBannerScCC() {
        return bannerScCC;
    }
    /**
     * Key "bs"; 0 when absent.
     */
    public int getBannerScBeginTime() {
        return bannerScBeginTime;
    }
    /**
     * Key "is"; 0 when absent.
     */
    public int getBannerScIntervalTime() {
        return bannerScIntervalTime;
    }
    /**
     * Key "utr"; 0 when absent.
     */
    public int getBannerScRate() {
        return bannerScRate;
    }
    /**
     * Key "bq"; 0 when absent.
     */
    public int getBannerScBeginTimes() {
        return bannerScBeginTimes;
    }
    /**
     * Key "iq"; 0 when absent.
     */
    public int getBannerScIntervalTimes() {
        return bannerScIntervalTimes;
    }
    /**
     * Key "tmq"; 0 when absent.
     */
    public int getBannerScMaxTimes() {
        return bannerScMaxTimes;
    }
    /**
     * Key "dcs"; an int here, not a boolean.
     */
    public int getBannerScDelayStart() {
        return bannerScDelayStart;
    }
    /**
     * Key "dce"; 0 when absent.
     */
    public int getBannerScDelayEnd() {
        return bannerScDelayEnd;
    }
    /**
     * Key "bdvdr"; 0 when absent.
     */
    public int getBannerScThirdRate() {
        return bannerScThirdRate;
    }
    /**
     * Key "dd"; 0 when absent.
     */
    public int getBannerScDelayDestroy() {
        return bannerScDelayDestroy;
    }

    /**
     * Key "mtt"; "txt" only before any banner entry is parsed.
     */
    public String getBannerScType() {
        return bannerScType;
    }
    /**
     * Key "mt"; empty before any banner entry is parsed.
     */
    public String getBannerScContent() {
        return bannerScContent;
    }


    // ######################################################################################################
    public boolean isIntersSc() {
        // The interstitial getters mirror the banner ones, with values from the last "inters"
        // entry; this one reflects key "s".
        return intersScEnabled;
    }
    /**
     * Key "cac".
     */
    public boolean isIntersScCC() {
        return intersScCC;
    }
    /**
     * Key "bs".
     */
    public int getIntersScBeginTime() {
        return intersScBeginTime;
    }
    /**
     * Key "is".
     */
    public int getIntersScIntervalTime() {
        return intersScIntervalTime;
    }
    /**
     * Key "utr".
     */
    public int getIntersScRate() {
        return intersScRate;
    }
    /**
     * Key "bq".
     */
    public int getIntersScBeginTimes() {
        return intersScBeginTimes;
    }
    /**
     * Key "iq".
     */
    public int getIntersScIntervalTimes() {
        return intersScIntervalTimes;
    }
    /**
     * Key "tmq".
     */
    public int getIntersScMaxTimes() {
        return intersScMaxTimes;
    }
    /**
     * Key "dcs".
     */
    public int getIntersScDelayStart() {
        return intersScDelayStart;
    }
    /**
     * Key "dce".
     */
    public int getIntersScDelayEnd() {
        return intersScDelayEnd;
    }
    /**
     * Key "bdvdr".
     */
    public int getIntersScThirdRate() {
        return intersScThirdRate;
    }
    /**
     * Key "dd".
     */
    public int getIntersScDelayDestroy() {
        return intersScDelayDestroy;
    }

    /**
     * Key "mtt"; "txt" until an "inters" entry is parsed.
     */
    public String getIntersScType() {
        return intersScType;
    }
    /**
     * Key "mt"; empty until an "inters" entry is parsed.
     */
    public String getIntersScContent() {
        return intersScContent;
    }

    // ######################################################################################################
    public boolean isVideoSc() {
        // The video getters return values from the last "video" entry; this one reflects key "s".
        return videoScEnabled;
    }
    /**
     * Key "cac".
     */
    public boolean isVideoScCC() {
        return videoScCC;
    }
    /**
     * Key "bs".
     */
    public int getVideoScBeginTime() {
        return videoScBeginTime;
    }
    /**
     * Key "is".
     */
    public int getVideoScIntervalTime() {
        return videoScIntervalTime;
    }
    /**
     * Key "utr".
     */
    public int getVideoScRate() {
        return videoScRate;
    }
    /**
     * Key "bq".
     */
    public int getVideoScBeginTimes() {
        return videoScBeginTimes;
    }
    /**
     * Key "iq".
     */
    public int getVideoScIntervalTimes() {
        return videoScIntervalTimes;
    }
    /**
     * Key "tmq".
     */
    public int getVideoScMaxTimes() {
        return videoScMaxTimes;
    }
    /**
     * Key "dcs".
     */
    public int getVideoScDelayStart() {
        return videoScDelayStart;
    }
    /**
     * Key "dce".
     */
    public int getVideoScDelayEnd() {
        return videoScDelayEnd;
    }
    /**
     * Key "bdvdr".
     */
    public int getVideoScThirdRate() {
        return videoScThirdRate;
    }
    /**
     * Key "dd".
     */
    public int getVideoScDelayDestroy() {
        return videoScDelayDestroy;
    }

    /**
     * Key "mtt"; "txt" until a "video" entry is parsed.
     */
    public String getVideoScType() {
        return videoScType;
    }
    /**
     * Key "mt".
     */
    public String getVideoScContent() {
        return videoScContent;
    }

    // ######################################################################################################
    public boolean isFloatBannerSc() {
        // The floating banner getters return values from the last "float" entry; this one reflects
        // key "s".
        return floatBannerScEnabled;
    }
    /**
     * Key "cac".
     */
    public boolean isFloatBannerScCC() {
        return floatBannerScCC;
    }
    /**
     * Key "bs".
     */
    public int getFloatBannerScBeginTime() {
        return floatBannerScBeginTime;
    }
    /**
     * Key "is".
     */
    public int getFloatBannerScIntervalTime() {
        return floatBannerScIntervalTime;
    }
    /**
     * Key "utr".
     */
    public int getFloatBannerScRate() {
        return floatBannerScRate;
    }
    /**
     * Key "bq".
     */
    public int getFloatBannerScBeginTimes() {
        return floatBannerScBeginTimes;
    }
    /**
     * Key "iq".
     */
    public int getFloatBannerScIntervalTimes() {
        return floatBannerScIntervalTimes;
    }
    /**
     * Key "tmq".
     */
    public int getFloatBannerScMaxTimes() {
        return floatBannerScMaxTimes;
    }
    /**
     * Key "dcs".
     */
    public int getFloatBannerScDelayStart() {
        return floatBannerScDelayStart;
    }
    /**
     * Key "dce".
     */
    public int getFloatBannerScDelayEnd() {
        return floatBannerScDelayEnd;
    }
    /**
     * Key "bdvdr".
     */
    public int getFloatBannerScThirdRate() {
        return floatBannerScThirdRate;
    }
    /**
     * Key "dd".
     */
    public int getFloatBannerScDelayDestroy() {
        return floatBannerScDelayDestroy;
    }

    /**
     * Key "mtt"; "txt" until a "float" entry is parsed.
     */
    public String getFloatBannerScType() {
        return floatBannerScType;
    }
    /**
     * Key "mt".
     */
    public String getFloatBannerScContent() {
        return floatBannerScContent;
    }

    /**
     * The splash getters return values from the last "splash" entry; this one reflects key "s".
     */
    public boolean isSplashSc() {
        return splashScEnabled;
    }
    /**
     * Key "cac".
     */
    public boolean isSplashScCC() {
        return splashScCC;
    }
    /**
     * Key "bs".
     */
    public int getSplashScBeginTime() {
        return splashScBeginTime;
    }
    /**
     * Key "is".
     */
    public int getSplashScIntervalTime() {
        return splashScIntervalTime;
    }
    /**
     * Key "utr".
     */
    public int getSplashScRate() {
        return splashScRate;
    }
    /**
     * Key "bq".
     */
    public int getSplashScBeginTimes() {
        return splashScBeginTimes;
    }
    /**
     * Key "iq".
     */
    public int getSplashScIntervalTimes() {
        return splashScIntervalTimes;
    }
    /**
     * Key "tmq".
     */
    public int getSplashScMaxTimes() {
        return splashScMaxTimes;
    }
    /**
     * Key "dcs".
     */
    public int getSplashScDelayStart() {
        return splashScDelayStart;
    }
    /**
     * Key "dce".
     */
    public int getSplashScDelayEnd() {
        return splashScDelayEnd;
    }
    /**
     * Key "bdvdr".
     */
    public int getSplashScThirdRate() {
        return splashScThirdRate;
    }
    /**
     * Key "dd".
     */
    public int getSplashScDelayDestroy() {
        return splashScDelayDestroy;
    }

    /**
     * Key "mtt"; "txt" until a "splash" entry is parsed.
     */
    public String getSplashScType() {
        return splashScType;
    }
    /**
     * Key "mt".
     */
    public String getSplashScContent() {
        return splashScContent;
    }

    // ######################################################################################################
    public boolean isSpecialSc() {
        // The special getters return values from the last "specialTemplateBanner" entry; this one
        // reflects key "s".
        return specialScEnabled;
    }
    /**
     * Key "cac".
     */
    public boolean isSpecialScCC() {
        return specialScCC;
    }
    /**
     * Key "bs".
     */
    public int getSpecialScBeginTime() {
        return specialScBeginTime;
    }
    /**
     * Key "is".
     */
    public int getSpecialScIntervalTime() {
        return specialScIntervalTime;
    }
    /**
     * Key "utr".
     */
    public int getSpecialScRate() {
        return specialScRate;
    }
    /**
     * Key "bq".
     */
    public int getSpecialScBeginTimes() {
        return specialScBeginTimes;
    }
    /**
     * Key "iq".
     */
    public int getSpecialScIntervalTimes() {
        return specialScIntervalTimes;
    }
    /**
     * Key "tmq".
     */
    public int getSpecialScMaxTimes() {
        return specialScMaxTimes;
    }
    /**
     * Key "dcs".
     */
    public int getSpecialScDelayStart() {
        return specialScDelayStart;
    }
    /**
     * Key "dce".
     */
    public int getSpecialScDelayEnd() {
        return specialScDelayEnd;
    }
    /**
     * Key "bdvdr".
     */
    public int getSpecialScThirdRate() {
        return specialScThirdRate;
    }
    /**
     * Key "dd".
     */
    public int getSpecialScDelayDestroy() {
        return specialScDelayDestroy;
    }

    /**
     * Key "mtt"; "txt" until a "specialTemplateBanner" entry is parsed.
     */
    public String getSpecialScType() {
        return specialScType;
    }
    /**
     * Key "mt".
     */
    public String getSpecialScContent() {
        return specialScContent;
    }
}
