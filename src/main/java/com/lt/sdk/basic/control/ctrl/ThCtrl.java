/*
 * Decides, per ad category and per day, whether an ad load must go to the third-party path instead
 * of the official one. initCtrl fills each category's settings (switch, begin count, interval
 * count, daily max) from a JSON array. getThType maps each AdInstTypeEnum to a category,
 * preferring bindings made by bindThType over a built-in switch. onOfficialShowSuccess counts
 * official shows until the begin or interval threshold sets a pending flag, and consumeForceThird
 * consumes that flag and answers whether to force third party. addThTodaySuccessTimes counts
 * third-party successes until the daily max stops the schedule; all counters and flags live in
 * SDKDateUtils per-day storage keyed by the lowercase category name, so ad types in one category
 * share them.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.activity.privacy.StringBuilderUtils;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.SDKDateUtils;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ThCtrl 第三方下单控制类
 */

public class ThCtrl {
    /**
     * Single shared instance, created lazily by getInstance; every piece of state below is reached
     * through it.
     */
    public static ThCtrl instance;
    /**
     * Each category has four settings filled by initCtrl from the JSON keys s (switch), bq
     * (begin), iq (interval) and tmq (daily max); all start at false or 0, and a max of 0 or less
     * means no daily cap.
     */
    public boolean bannerThEnabled = false;
    public int bannerThBeginTimes = 0;
    public int bannerThIntervalTimes = 0;
    public int bannerThMaxTimes = 0;
    public boolean intersThEnabled = false;
    public int intersThBeginTimes = 0;
    public int intersThIntervalTimes = 0;
    public int intersThMaxTimes = 0;
    public boolean videoThEnabled = false;
    public int videoThBeginTimes = 0;
    public int videoThIntervalTimes = 0;
    public int videoThMaxTimes = 0;
    /**
     * Float fields are filled from entries whose t is "float" and are read for the FLOAT category.
     */
    public boolean floatBannerThEnabled = false;
    public int floatBannerThBeginTimes = 0;
    public int floatBannerThIntervalTimes = 0;
    public int floatBannerThMaxTimes = 0;
    /**
     * Special fields are filled only from entries whose t is "specialTemplateBanner", and serve
     * the SPECIAL category.
     */
    public boolean specialThEnabled = false;
    public int specialThBeginTimes = 0;
    public int specialThIntervalTimes = 0;
    public int specialThMaxTimes = 0;
    public boolean splashThEnabled = false;
    public int splashThBeginTimes = 0;
    public int splashThIntervalTimes = 0;
    public int splashThMaxTimes = 0;
    /**
     * Map from AdInstTypeEnum to ThType. bindThType fills it and getThType reads it first.
     */
    public final HashMap<AdInstTypeEnum, ThType> thTypeByInstType = new HashMap<>();

    /**
     * 第三方类型
     */
    public enum ThType {
        /**
         * NONE marks an ad type outside third-party control; the per-type methods then return 0,
         * false or null, and getThTypeName yields no storage key.
         */
        NONE, BANNER, INTERS, VIDEO, FLOAT, SPLASH, SPECIAL
    }

    public static ThCtrl getInstance() {
        if (instance == null) {
            instance = new ThCtrl();
        }
        return instance;
    }

    /**
     * 当前广告类型对应的状态名字，用于每日记录与开关读取
     */
    public final String getThTypeName(AdInstTypeEnum adInstType) {
        // The lowercase enum name, for example "float" for FLOAT, is the key under which every
        // per-day counter and flag is stored, so renaming a constant changes its storage key.
        ThType thType = getThType(adInstType);
        if (thType == ThType.NONE) {
            return null;
        }
        return thType.name().toLowerCase();
    }

    /**
     * 记录今日第三方成功次数并返回
     */
    public int addThTodaySuccessTimes(AdInstTypeEnum adInstType) {
        // A NONE type returns 0 without storing anything; otherwise today's third-party success
        // count for the category goes up by one.
        String typeName = getThTypeName(adInstType);
        if (typeName == null) {
            return 0;
        }
        int n = SDKDateUtils.getInstance().getPerDayInt("tht", typeName) + 1;
        SDKDateUtils.getInstance().setPerDayInt("tht", typeName, n);
        // Once the count reaches a positive max the day is marked under "th", so
        // isThMaxReachedToday answers true from then on without comparing counts; e.g. with max 5
        // the fifth success sets the mark.
        int max = getThMaxTimes(adInstType);
        if (max > 0 && n >= max) {
            String name = getThTypeName(adInstType);
            if (name != null) {
                SDKDateUtils.getInstance().markTodayGet("th", name);
                Log.d("ThCtrl " + name + " today max reached, stop th schedule");
            }
        }
        return n;
    }

    /**
     * 广告类型绑定第三方类型, 将 adInstType 绑定到 thType
     */
    public void bindThType(AdInstTypeEnum adInstType, String thType) {
        // A null ad type is ignored and leaves the map untouched.
        if (adInstType == null) {
            return;
        }
        // Names are matched exactly and case-sensitively; both "special" and
        // "specialTemplateBanner" resolve to SPECIAL, the second matching the key initCtrl uses
        // for the special settings.
        ThType resolved;
        if (thType == null) {
            resolved = ThType.NONE;
        } else if (thType.equals("banner")) {
            resolved = ThType.BANNER;
        } else if (thType.equals("inters")) {
            resolved = ThType.INTERS;
        } else if (thType.equals("video")) {
            resolved = ThType.VIDEO;
        } else if (thType.equals("float")) {
            resolved = ThType.FLOAT;
        } else if (thType.equals("splash")) {
            resolved = ThType.SPLASH;
        } else if (thType.equals("special") || thType.equals("specialTemplateBanner")) {
            resolved = ThType.SPECIAL;
        } else {
            resolved = ThType.NONE;
        }
        // An unknown or null name is only logged, so an earlier binding for the same ad type stays
        // in force; a supported name replaces any earlier binding.
        if (resolved == ThType.NONE) {
            Log.e("ThCtrl bind ignore, unsupported thType=" + thType);
            return;
        }
        thTypeByInstType.put(adInstType, resolved);
        Log.i("ThCtrl bind " + adInstType + " -> " + resolved);
    }

    /**
     * 第三方下单
     */
    public boolean consumeForceThird(AdInstTypeEnum adInstType) {
        // In the scheduled case a true result also consumes the pending state, so a second call
        // right after it returns false unless begin and interval are both 0 or less.
        String typeName = getThTypeName(adInstType);
        if (typeName == null) {
            return false;
        }
        // 达到每天最大次数, 停止第三方下单
        if (isThMaxReachedToday(adInstType)) {
            return false;
        }
        int begin = getThBeginTimes(adInstType);
        int interval = getThIntervalTimes(adInstType);
        //如果开始次数和间隔次数都是0, 则每次都是第三方下单
        if (begin <= 0 && interval <= 0) {
            Log.d("[" + adInstType + "] ThForceThird always, max=" + getThMaxTimes(adInstType) + " thirdSuc=" + getThTodaySuccessTimes(adInstType));
            return true;
        }
        // thp is set by onOfficialShowSuccess when a threshold is reached; thb records that the
        // first forced load of the day has happened.
        boolean forcePending = SDKDateUtils.getInstance().getPerDayBool("thp", typeName);
        boolean beginDone = SDKDateUtils.getInstance().getPerDayBool("thb", typeName);
        // With begin 0 or less but a positive interval, the first call of the day forces third
        // party at once instead of waiting for official shows; e.g. begin 0, interval 3 forces the
        // first load, then one load after every 3 official shows.
        boolean enterBegin = !beginDone && begin <= 0;
        if (!forcePending && !enterBegin) {
            return false;
        }
        // Clearing the pending flag, marking begin done and resetting the official count switches
        // onOfficialShowSuccess from the begin threshold to the interval threshold and restarts
        // that count from zero.
        SDKDateUtils.getInstance().setPerDayBool("thp", typeName, false);
        SDKDateUtils.getInstance().setPerDayBool("thb", typeName, true);
        SDKDateUtils.getInstance().setPerDayInt("ths", typeName, 0);
        Log.d("[" + adInstType + "] ThForceThird begin=" + begin + " interval=" + interval + " max=" + getThMaxTimes(adInstType) + " thirdSuc=" + getThTodaySuccessTimes(adInstType));
        return true;
    }


    public int getBannerThBeginTimes() {
        return bannerThBeginTimes;
    }

    public int getBannerThIntervalTimes() {
        return bannerThIntervalTimes;
    }

    public int getBannerThMaxTimes() {
        return bannerThMaxTimes;
    }

    public int getFloatBannerThBeginTimes() {
        return floatBannerThBeginTimes;
    }

    public int getFloatBannerThIntervalTimes() {
        return floatBannerThIntervalTimes;
    }

    public int getFloatBannerThMaxTimes() {
        return floatBannerThMaxTimes;
    }

    public int getIntersThBeginTimes() {
        return intersThBeginTimes;
    }

    public int getIntersThIntervalTimes() {
        return intersThIntervalTimes;
    }

    public int getIntersThMaxTimes() {
        return intersThMaxTimes;
    }

    public int getSpecialThBeginTimes() {
        return specialThBeginTimes;
    }

    public int getSpecialThIntervalTimes() {
        return specialThIntervalTimes;
    }

    public int getSpecialThMaxTimes() {
        return specialThMaxTimes;
    }

    public int getSplashThBeginTimes() {
        return splashThBeginTimes;
    }

    public int getSplashThIntervalTimes() {
        return splashThIntervalTimes;
    }

    public int getSplashThMaxTimes() {
        return splashThMaxTimes;
    }

    /**
     * This getter and the two after it resolve the category through getThType and return the
     * matching field, or 0 for NONE.
     */
    public int getThBeginTimes(AdInstTypeEnum adInstType) {
        switch (getThType(adInstType)) {
            case BANNER:
                return bannerThBeginTimes;
            case INTERS:
                return intersThBeginTimes;
            case VIDEO:
                return videoThBeginTimes;
            case FLOAT:
                return floatBannerThBeginTimes;
            case SPLASH:
                return splashThBeginTimes;
            case SPECIAL:
                return specialThBeginTimes;
            default:
                return 0;
        }
    }

    public int getThIntervalTimes(AdInstTypeEnum adInstType) {
        switch (getThType(adInstType)) {
            case BANNER:
                return bannerThIntervalTimes;
            case INTERS:
                return intersThIntervalTimes;
            case VIDEO:
                return videoThIntervalTimes;
            case FLOAT:
                return floatBannerThIntervalTimes;
            case SPLASH:
                return splashThIntervalTimes;
            case SPECIAL:
                return specialThIntervalTimes;
            default:
                return 0;
        }
    }

    public int getThMaxTimes(AdInstTypeEnum adInstType) {
        switch (getThType(adInstType)) {
            case BANNER:
                return bannerThMaxTimes;
            case INTERS:
                return intersThMaxTimes;
            case VIDEO:
                return videoThMaxTimes;
            case FLOAT:
                return floatBannerThMaxTimes;
            case SPLASH:
                return splashThMaxTimes;
            case SPECIAL:
                return specialThMaxTimes;
            default:
                return 0;
        }
    }

    /** 今日第三方下单成功次数 */
    public int getThTodaySuccessTimes(AdInstTypeEnum adInstType) {
        // Reads the per-day count written by addThTodaySuccessTimes; NONE types get 0.
        String typeName = getThTypeName(adInstType);
        if (typeName == null) {
            return 0;
        }
        return SDKDateUtils.getInstance().getPerDayInt("tht", typeName);
    }

    public int getVideoThBeginTimes() {
        return videoThBeginTimes;
    }

    public int getVideoThIntervalTimes() {
        return videoThIntervalTimes;
    }

    public int getVideoThMaxTimes() {
        return videoThMaxTimes;
    }

    /**
     * ThCtrl 初始化
     */
    public void initCtrl(JSONArray arr) {
        // A null array leaves every setting unchanged.
        if (arr == null) {
            return;
        }
        try {
            Log.i("ThCtrl:" + arr.toString());
            // Entries are applied in order, so a later entry with the same t overwrites an earlier
            // one, and entries with an unrecognised t are skipped.
            for (int i = 0; i < arr.length(); i++) {
                // getJSONObject throws when an element is not an object; the catch below then ends
                // the whole loop, keeping settings already applied from earlier entries.
                JSONObject obj = arr.getJSONObject(i);
                String type = obj.optString("t");
                // Missing keys fall back to the org.json defaults of false and 0, so an entry that
                // omits both bq and iq makes its category force third party on every load.
                boolean s = obj.optBoolean("s");
                int bq = obj.optInt("bq");
                int iq = obj.optInt("iq");
                int tmq = obj.optInt("tmq");
                if (type.equals("banner")) {
                    bannerThEnabled = s;
                    bannerThBeginTimes = bq;
                    bannerThIntervalTimes = iq;
                    bannerThMaxTimes = tmq;
                } else if (type.equals("inters")) {
                    intersThEnabled = s;
                    intersThBeginTimes = bq;
                    intersThIntervalTimes = iq;
                    intersThMaxTimes = tmq;
                } else if (type.equals("video")) {
                    videoThEnabled = s;
                    videoThBeginTimes = bq;
                    videoThIntervalTimes = iq;
                    videoThMaxTimes = tmq;
                } else if (type.equals("float")) {
                    floatBannerThEnabled = s;
                    floatBannerThBeginTimes = bq;
                    floatBannerThIntervalTimes = iq;
                    floatBannerThMaxTimes = tmq;
                } else if (type.equals("splash")) {
                    splashThEnabled = s;
                    splashThBeginTimes = bq;
                    splashThIntervalTimes = iq;
                    splashThMaxTimes = tmq;
                } else if (type.equals("specialTemplateBanner")) {
                    specialThEnabled = s;
                    specialThBeginTimes = bq;
                    specialThIntervalTimes = iq;
                    specialThMaxTimes = tmq;
                }
            }
        } catch (JSONException e) {
            Log.e(StringBuilderUtils.newBuilder("ThCtrl initCtrl JSONException: ").append(e.getMessage()).toString());
        }
    }

    /** bq 与 iq 均为 0 时，每次下单都强制第三方 */
    public boolean isAlwaysForceThird(AdInstTypeEnum adInstType) {
        return getThBeginTimes(adInstType) <= 0 && getThIntervalTimes(adInstType) <= 0;
    }

    public boolean isBannerTh() {
        return bannerThEnabled;
    }

    public boolean isFloatBannerTh() {
        return floatBannerThEnabled;
    }

    public boolean isIntersTh() {
        return intersThEnabled;
    }

    public boolean isSpecialTh() {
        return specialThEnabled;
    }

    public boolean isSplashTh() {
        return splashThEnabled;
    }

    /** 今日是否已达到第三方每日上限 */
    public boolean isThMaxReachedToday(AdInstTypeEnum adInstType) {
        // NONE types and a max of 0 or less return false, so an unset max never stops the
        // schedule.
        String typeName = getThTypeName(adInstType);
        if (typeName == null) {
            return false;
        }
        int max = getThMaxTimes(adInstType);
        if (max <= 0) {
            return false;
        }
        // The "th" day mark is a stored verdict set here or by addThTodaySuccessTimes; checking it
        // first skips reading the count.
        if (SDKDateUtils.getInstance().isTodayGet("th", typeName)) {
            return true;
        }
        // Otherwise the stored success count is compared with the max, which also covers a max
        // lowered by initCtrl after successes were counted; e.g. 4 successes and a new max of 3
        // return true and set the mark.
        if (getThTodaySuccessTimes(adInstType) >= max) {
            String name = getThTypeName(adInstType);
            if (name != null) {
                SDKDateUtils.getInstance().markTodayGet("th", name);
                Log.d("ThCtrl " + name + " today max reached, stop th schedule");
            }
            return true;
        }
        return false;
    }

    public boolean isThSwitch(AdInstTypeEnum adInstType) {
        // Returns the configured switch s for the category; consumeForceThird and
        // onOfficialShowSuccess do not read it.
        switch (getThType(adInstType)) {
            case BANNER:
                return bannerThEnabled;
            case INTERS:
                return intersThEnabled;
            case VIDEO:
                return videoThEnabled;
            case FLOAT:
                return floatBannerThEnabled;
            case SPLASH:
                return splashThEnabled;
            case SPECIAL:
                return specialThEnabled;
            default:
                return false;
        }
    }

    public boolean isVideoTh() {
        return videoThEnabled;
    }

    /** 官方展示成功时累计官方成功次数，达阈值后下次强制第三方 */
    public void onOfficialShowSuccess(AdInstTypeEnum adInstType) {
        // The early returns below skip counting whenever a count could not lead to a forced load.
        String typeName = getThTypeName(adInstType);
        if (typeName == null) {
            return;
        }
        // 达到每天最大次数, 停止第三方下单
        if (isThMaxReachedToday(adInstType)) {
            return;
        }
        // 如果每次都是第三方下单, 则不需要记录次数
        if (isAlwaysForceThird(adInstType)) {
            return;
        }
        // 当前是第三方下单待处理, 则不需要记录次数
        if (SDKDateUtils.getInstance().getPerDayBool("thp", typeName)) {
            return;
        }
        boolean beginDone = SDKDateUtils.getInstance().getPerDayBool("thb", typeName);
        int begin = getThBeginTimes(adInstType);
        int interval = getThIntervalTimes(adInstType);
        // Before the first forced load with no begin threshold, consumeForceThird already forces
        // the next load, so nothing is counted.
        if (!beginDone && begin <= 0) {
            return;
        }
        // After the first forced load with no interval, no further forced loads are scheduled for
        // the day.
        if (beginDone && interval <= 0) {
            return;
        }
        // 官方下单成功次数, 达到阈值后 ThForceThird=true
        int official = SDKDateUtils.getInstance().getPerDayInt("ths", typeName) + 1;
        SDKDateUtils.getInstance().setPerDayInt("ths", typeName, official);
        // The begin threshold applies until consumeForceThird sets thb, the interval threshold
        // after that; e.g. begin 3, interval 2: the third official show sets thp, the next load
        // forces third party, then every second official show sets thp again.
        int threshold = beginDone ? interval : begin;
        Log.d("[" + adInstType + "] ThOfficialShow suc=" + official + "/" + threshold + (beginDone ? " (interval)" : " (begin)"));
        if (threshold > 0 && official >= threshold) {
            // Resetting the count here, together with the thp check above returning early, means
            // official shows while a forced load is pending are not counted.
            SDKDateUtils.getInstance().setPerDayBool("thp", typeName, true);
            SDKDateUtils.getInstance().setPerDayInt("ths", typeName, 0);
            Log.d("[" + adInstType + "] Th next load force third");
        }
    }

    /**
     * 广告类型绑定第三方类型, 使用 AdInstTypeEnum thCtrlType 绑定
     */
    public void bindThType(AdInstTypeEnum adInstType, AdInstTypeEnum thCtrlType) {
        // Maps by ad type family, so several AdInstTypeEnum values share one category and its
        // counters; a value outside these families is logged and ignored, keeping any earlier
        // binding.
        if (adInstType == null || thCtrlType == null) {
            return;
        }
        ThType resolved;
        switch (thCtrlType) {
            case BANNER:
            case NATIVE_BANNER:
            case TEMPLATE_BANNER:
                resolved = ThType.BANNER;
                break;
            case INTERS:
            case INTERS_VIDEO:
            case NATIVE_INTERS:
            case TEMPLATE_INTERS:
                resolved = ThType.INTERS;
                break;
            case VIDEO:
                resolved = ThType.VIDEO;
                break;
            case FLOAT_BANNER:
            case FLOAT_BANNER_2:
            case FLOAT_BANNER_3:
            case FLOAT_BANNER_4:
            case FLOAT_BANNER_5:
            case FLOAT_ICON:
            case FLOAT_ICON_2:
            case FLOAT_ICON_3:
                resolved = ThType.FLOAT;
                break;
            case SPLASH:
                resolved = ThType.SPLASH;
                break;
            case SPECIAL_BANNER:
            case SPECIAL_NATIVE_BANNER:
            case SPECIAL_TEMPLATE_BANNER:
            case SPECIAL_BANNER_2:
            case SPECIAL_TEMPLATE_BANNER_2:
            case SPECIAL_BANNER_3:
            case SPECIAL_TEMPLATE_BANNER_3:
            case SPECIAL_BANNER_4:
            case SPECIAL_NATIVE_BANNER_2:
            case SPECIAL_NATIVE_BANNER_3:
            case SPECIAL_INTERS:
            case SPECIAL_NATIVE_INTERS:
            case SPECIAL_TEMPLATE_INTERS:
            case SPECIAL_INTERS_2:
            case SPECIAL_NATIVE_INTERS_2:
            case SPECIAL_TEMPLATE_INTERS_2:
            case SPECIAL_INTERS_3:
            case SPECIAL_NATIVE_INTERS_3:
            case SPECIAL_TEMPLATE_INTERS_3:
            case SPECIAL_NATIVE_TRANSPARENT:
            case SPECIAL_TEMPLATE_TRANSPARENT:
            case SPECIAL_VIDEO:
            case SPECIAL_VIDEO_2:
            case SPECIAL_VIDEO_3:
                resolved = ThType.SPECIAL;
                break;
            default:
                resolved = ThType.NONE;
                break;
        }
        if (resolved == ThType.NONE) {
            Log.e("ThCtrl bind ignore, unsupported thCtrlType=" + thCtrlType);
            return;
        }
        thTypeByInstType.put(adInstType, resolved);
        Log.i("ThCtrl bind " + adInstType + " -> " + resolved);
    }

    /**
     * 获取第三方类型
     * @param adInstType AdInstTypeEnum
     * @return ThType
     */
    public final ThType getThType(AdInstTypeEnum adInstType) {
        // A null type is NONE, so callers get 0, false or null without their own null check.
        if (adInstType == null) {
            return ThType.NONE;
        }
        // An explicit binding from either bindThType overload wins, letting an ad type use another
        // category's settings and counters; the switch below is the fallback and matches the
        // enum-based bindThType table.
        ThType bound = thTypeByInstType.get(adInstType);
        if (bound != null) {
            return bound;
        }
        switch (adInstType) {
            case BANNER:
            case TEMPLATE_BANNER:
            case NATIVE_BANNER:
                return ThType.BANNER;
            case INTERS:
            case INTERS_VIDEO:
            case NATIVE_INTERS:
            case TEMPLATE_INTERS:
                return ThType.INTERS;
            case VIDEO:
                return ThType.VIDEO;
            case FLOAT_BANNER:
            case FLOAT_BANNER_2:
            case FLOAT_BANNER_3:
            case FLOAT_BANNER_4:
            case FLOAT_BANNER_5:
            case FLOAT_ICON:
            case FLOAT_ICON_2:
            case FLOAT_ICON_3:
                return ThType.FLOAT;
            case SPLASH:
                return ThType.SPLASH;
            case SPECIAL_BANNER:
            case SPECIAL_NATIVE_BANNER:
            case SPECIAL_TEMPLATE_BANNER:
            case SPECIAL_BANNER_2:
            case SPECIAL_TEMPLATE_BANNER_2:
            case SPECIAL_BANNER_3:
            case SPECIAL_TEMPLATE_BANNER_3:
            case SPECIAL_BANNER_4:
            case SPECIAL_NATIVE_BANNER_2:
            case SPECIAL_NATIVE_BANNER_3:
            case SPECIAL_INTERS:
            case SPECIAL_NATIVE_INTERS:
            case SPECIAL_TEMPLATE_INTERS:
            case SPECIAL_INTERS_2:
            case SPECIAL_NATIVE_INTERS_2:
            case SPECIAL_TEMPLATE_INTERS_2:
            case SPECIAL_INTERS_3:
            case SPECIAL_NATIVE_INTERS_3:
            case SPECIAL_TEMPLATE_INTERS_3:
            case SPECIAL_NATIVE_TRANSPARENT:
            case SPECIAL_TEMPLATE_TRANSPARENT:
            case SPECIAL_VIDEO:
            case SPECIAL_VIDEO_2:
            case SPECIAL_VIDEO_3:
                return ThType.SPECIAL;
            default:
                return ThType.NONE;
        }
    }
}
