/*
 * Converts strings to and from Base64 of their UTF-8 bytes on a single line; both methods return
 * null or empty input unchanged.
 */
package com.lt.sdk.basic.common.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * 加密 Base64
     *
     * @param str 待加密的数据
     * @return String 返回Base64后的字符串
     */
    public static String encrypt(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // NO_WRAP adds no line breaks; for example "hi" encodes to "aGk=".
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 解密 Base64解码
     *
     * @param base64Str 待解密的字符串
     * @return String 返回UTF-8编码的字符串
     */
    public static String decrypt(String base64Str) {
        if (TextUtils.isEmpty(base64Str)) {
            return base64Str;
        }
        // Malformed input makes decode throw; the trace is printed and null returned, so callers
        // get null for bad input as well as for null input.
        try {
            return new String(Base64.decode(base64Str, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Base64Utils() {
        throw null;
    }
}
