/*
 * Returns a per-install id kept in the SDK preferences under device_uuid.
 */
package com.lt.sdk.basic.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一id：首次生成后保存，之后一直返回同一个值
 */
public class DeviceUuid {

    public static String getDeviceUuid(Context context) {
        String uuid = StoreUtils.getString(context, "device_uuid");
        // StoreUtils.getString returns an empty string for a missing key, so a missing value and
        // an empty one both lead to a new UUID.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            StoreUtils.putString(context, "device_uuid", uuid);
        }
        return uuid;
    }

    // 仅含静态成员，不应被实例化
    public DeviceUuid() {
        // throw null raises a NullPointerException, so any attempt to construct fails.
        throw null;
    }
}
