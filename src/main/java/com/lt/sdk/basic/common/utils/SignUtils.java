/*
 * Produces the request signature used by API calls. The map is copied into a TreeMap, so the
 * caller's iteration order never changes the result.
 */
package com.lt.sdk.basic.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名：除 sign 外的参数按键名排序，拼成 k1=v1&k2=v2&key=appKey，取 UTF-8 字节的 MD5（小写十六进制）。
 */
public class SignUtils {

    public static String generateSign(Map<String, String> params, String appKey) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts keys case-sensitively, capitals before lowercase: {uid=7, appID=3} gives
        // appID=3&uid=7&key=K. A null key makes this copy throw.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            // Values are appended raw, without URL encoding, and a null value appears as the text
            // null.
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("key=").append(appKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x treats each byte as unsigned and keeps leading zeros, so the result is
                // always 32 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Turns the checked exception from getInstance into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    // 仅含静态成员，不应被实例化
    public SignUtils() {
        throw null;
    }
}
