/*
 * Stores per-day values in the lt_sdk_date preferences. Every write also saves today's yyyyMMdd
 * stamp under key + "_day", and every read returns the stored value only if that stamp equals
 * today. The int and boolean pairs share this scheme. markTodayGet and isTodayGet reuse the
 * boolean pair with "_get" added to the prefix. getTheDayIntoAppTimestamp applies the same stamp
 * check to the fixed key into_app.
 */
package com.lt.sdk.basic.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lt.sdk.basic.app.ApplicationHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 按天保存的计数与标记：每个值记下写入的日期，跨天后读到的是默认值（0 / false）。
 * 键为 前缀 + "_" + 类型名，如 "tht_inters"。
 */
public class SDKDateUtils {
    public static SDKDateUtils instance;

    public static SDKDateUtils getInstance() {
        if (instance == null) {
            instance = new SDKDateUtils();
        }
        return instance;
    }

    public final SharedPreferences getStore() {
        // Fetched from the current Application on each call, so that Application must be set
        // before any read or write.
        return ApplicationHolder.getCurrApplication().getSharedPreferences("lt_sdk_date", Context.MODE_PRIVATE);
    }

    public final String today() {
        // Formats with the device's default time zone, so the day rolls over at local midnight;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public final boolean isToday(String key) {
        // A missing stamp reads as an empty string and never matches, so a key that was never
        // written counts as not today.
        return today().equals(getStore().getString(key + "_day", ""));
    }

    public int getPerDayInt(String prefix, String typeName) {
        String key = prefix + "_" + typeName;
        // A value written on an earlier day reads as 0, even though it is still stored.
        return isToday(key) ? getStore().getInt(key, 0) : 0;
    }

    public void setPerDayInt(String prefix, String typeName, int value) {
        String key = prefix + "_" + typeName;
        // The value and its stamp go in one apply, so they are saved together.
        getStore().edit().putInt(key, value).putString(key + "_day", today()).apply();
    }

    public boolean getPerDayBool(String prefix, String typeName) {
        String key = prefix + "_" + typeName;
        return isToday(key) && getStore().getBoolean(key, false);
    }

    public void setPerDayBool(String prefix, String typeName, boolean value) {
        String key = prefix + "_" + typeName;
        getStore().edit().putBoolean(key, value).putString(key + "_day", today()).apply();
    }

    public void markTodayGet(String prefix, String typeName) {
        // markTodayGet("tht", "inters") writes the key tht_get_inters and the stamp
        // tht_get_inters_day.
        setPerDayBool(prefix + "_get", typeName, true);
    }

    public boolean isTodayGet(String prefix, String typeName) {
        return getPerDayBool(prefix + "_get", typeName);
    }

    /**
     * 今天第一次进入游戏的时间（毫秒）；今天还没记录时以现在为准并保存
     */
    public long getTheDayIntoAppTimestamp() {
        // The first call of each day stores the current time; later calls that day return it
        // unchanged.
        if (!isToday("into_app")) {
            getStore().edit().putLong("into_app", System.currentTimeMillis()).putString("into_app_day", today()).apply();
        }
        return getStore().getLong("into_app", 0L);
    }
}
