/*
 * Starts a StringBuilder holding the given text so log messages can chain append calls; newBuilder
 * just delegates to fromString.
 */
package com.lt.sdk.basic.activity.privacy;

public final class StringBuilderUtils {

    public static StringBuilder fromString(String content) {
        return new StringBuilder().append(content);
    }

    public static StringBuilder newBuilder(String content) {
        return fromString(content);
    }

}
