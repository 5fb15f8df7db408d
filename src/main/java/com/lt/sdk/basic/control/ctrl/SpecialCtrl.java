/*
 * Keeps one settings record for each of six ad instance types, in a fixed priority order, and
 * answers queries from the first record whose enabled flag is set. initCtrl first turns every
 * enabled flag off, then applies each JSON entry to the record whose type name equals the entry's
 * "t", clamping the timing and count values at zero. Every getter goes through findEnabledItem, so
 * each returns zero, false or null when no record is enabled. describe renders all records on one
 * line for the log messages that initCtrl writes.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.model.ad.AdInstTypeEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialCtrl {

    /**
     * One record per type: typeName is the "t" value it matches and adInstType is what
     * getAdInstType reports; both are fixed at construction.
     */
    public static final class SpecialItem {

        public final String typeName;
        public final AdInstTypeEnum adInstType;

        /**
         * Cleared for every record at the start of each non-null initCtrl, then set only from the
         * matching entry's "s".
         */
        public boolean enabled;

        /**
         * Unlike enabled, these values are not reset, so a type left out of a later array keeps
         * its old values while disabled.
         */
        public boolean transparent;
        public boolean adAttributionSwitch;
        /**
         * Clamped to at least 0 when parsed.
         */
        public int startSec;
        public int intervalSec;
        public int maxCount;

        public SpecialItem(AdInstTypeEnum adInstType, String typeName) {
            this.typeName = typeName;
            this.adInstType = adInstType;
        }

    }

    public static SpecialCtrl instance;
    /**
     * Array order is the priority: if both inters and banner are enabled, every getter reports
     * inters.
     */
    public final SpecialItem[] specialItems = new SpecialItem[] {
            new SpecialItem(AdInstTypeEnum.INTERS, "inters"),
            new SpecialItem(AdInstTypeEnum.BANNER, "banner"),
            new SpecialItem(AdInstTypeEnum.VIDEO, "video"),
            new SpecialItem(AdInstTypeEnum.FLOAT_BANNER, "float"),
            new SpecialItem(AdInstTypeEnum.NATIVE_INTERS, "nativeScreen"),
            new SpecialItem(AdInstTypeEnum.TEMPLATE_INTERS, "templateScreen")
    };


    public static SpecialCtrl getInstance() {
        if (null == instance) {
            instance = new SpecialCtrl();
        }
        return instance;
    }

    /** 返回第一个已开启的类型，没有时为 null */
    public final SpecialItem findEnabledItem() {
        // Returns on the first match, so later enabled records are never consulted.
        for (SpecialItem specialItem : specialItems) {
            if (specialItem.enabled) {
                return specialItem;
            }
        }
        return null;
    }

    /**
     * Each getter calls findEnabledItem afresh, so consecutive getters only agree if no initCtrl
     * ran between them.
     */
    public AdInstTypeEnum getAdInstType() {
        final SpecialItem specialItem = findEnabledItem();
        return null == specialItem ? null : specialItem.adInstType;
    }

    public int getIntervalSec() {
        final SpecialItem specialItem = findEnabledItem();
        return null == specialItem ? 0 : specialItem.intervalSec;
    }

    public int getMaxCount() {
        final SpecialItem specialItem = findEnabledItem();
        return null == specialItem ? 0 : specialItem.maxCount;
    }

    public int getStartSec() {
        final SpecialItem specialItem = findEnabledItem();
        return null == specialItem ? 0 : specialItem.startSec;
    }

    /**
     * Applies entries shaped like {"t":"banner","s":true,"bs":10,"is":30,"mq":5} onto the matching
     * records.
     */
    public void initCtrl(JSONArray data) {
        // A null array changes nothing, so the earlier settings, enabled flags included, stay in
        // force.
        if (null == data) {
            Log.i("SpecialCtrl:null，使用默认配置 " + describe());
            return;
        }
        try {
            Log.i("SpecialCtrl:" + data);
            // Flags are cleared first so that any type missing from a non-null array ends up
            // disabled.
            for (SpecialItem specialItem : specialItems) {
                specialItem.enabled = false;
            }
            for (int i = 0; i < data.length(); i++) {
                final JSONObject object = data.getJSONObject(i);
                final String type = object.optString("t");
                SpecialItem item = null;
                if (null != type) {
                    for (SpecialItem specialItem : specialItems) {
                        // Exact, case-sensitive match; with duplicate entries for one type, the
                        // later entry overwrites the earlier one.
                        if (specialItem.typeName.equals(type)) {
                            item = specialItem;
                            break;
                        }
                    }
                }
                if (null == item) {
                    Log.i("SpecialCtrl忽略未知类型 " + type);
                    continue;
                }
                // A missing "s", "tp" or "aa" reads as false.
                item.enabled = object.optBoolean("s");
                item.transparent = object.optBoolean("tp");
                item.adAttributionSwitch = object.optBoolean("aa");
                // Negative values are raised to 0, so "bs": -5 gives startSec 0; a missing key
                // also gives 0.
                item.startSec = Math.max(0, object.optInt("bs"));
                item.intervalSec = Math.max(0, object.optInt("is"));
                item.maxCount = Math.max(0, object.optInt("mq"));
            }
        } catch (JSONException e) {
            // An exception mid-array leaves all flags cleared and only the entries before it
            // applied.
            Log.e("SpecialCtrl initCtrl JSONException: " + e.getMessage());
        }

        // Also reached after a caught exception, so the log shows the partial state.
        Log.i("SpecialCtrl生效 " + describe());
    }

    public boolean isTransparent() {
        final SpecialItem specialItem = findEnabledItem();
        return null != specialItem && specialItem.transparent;
    }

    public boolean isAdAttributionSwitch() {
        final SpecialItem specialItem = findEnabledItem();
        return null != specialItem && specialItem.adAttributionSwitch;
    }

    /**
     * Example output: "inters s=true tp=false aa=false bs=10 is=30 mq=5 | banner s=false ..."; the
     * separator precedes every record except the first.
     */
    public final String describe() {
        final StringBuilder stringBuilder = new StringBuilder();
        for (SpecialItem specialItem : specialItems) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" | ");
            }
            stringBuilder
                    .append(specialItem.typeName)
                    .append(" s=").append(specialItem.enabled)
                    .append(" tp=").append(specialItem.transparent)
                    .append(" aa=").append(specialItem.adAttributionSwitch)
                    .append(" bs=").append(specialItem.startSec)
                    .append(" is=").append(specialItem.intervalSec)
                    .append(" mq=").append(specialItem.maxCount);
        }
        return stringBuilder.toString();
    }
}
