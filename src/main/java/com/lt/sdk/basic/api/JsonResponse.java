/*
 * Wraps an HTTP body with its org.json parse result and derives an error message from a code/msg
 * envelope. parse never throws: a null body becomes empty, and empty or unparseable text gives a
 * null parsedValue, which getErrorMessage reports as a failure.
 */
package com.lt.sdk.basic.api;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonResponse {
    public final String rawBody;
    public final Object parsedValue;

    public JsonResponse(String rawBody, Object parsedValue) {
        this.rawBody = rawBody;
        this.parsedValue = parsedValue;
    }

    public static JsonResponse parse(String rawBody) {
        String safeBody = rawBody == null ? "" : rawBody;
        String trimmed = safeBody.trim();

        if (trimmed.isEmpty()) {
            return new JsonResponse(safeBody, null);
        }

        try {
            // nextValue reads one value, so parsedValue may be an object, array, string, number or
            // boolean.
            Object parsed = new JSONTokener(trimmed).nextValue();
            return new JsonResponse(safeBody, parsed);
        } catch (Exception e) {
            return new JsonResponse(safeBody, null);
        }
    }
    public final JSONObject getJsonObject() {
        if (parsedValue instanceof JSONObject) {
            return (JSONObject) parsedValue;
        }
        return null;
    }


    public final String getErrorMessage() {
        JSONObject json = getJsonObject();
        if (json == null) {
            if (rawBody.trim().isEmpty()) {
                return "empty response";
            }
            if (parsedValue instanceof JSONArray) {
                return "expected json object, got array";
            }
            return "expected json object";
        }
        // A missing code counts as -1, and only code 0 means success, which returns null;
        // otherwise msg is used, so {"code":5} without msg gives "business error, code=5".
        int code = json.optInt("code", -1);
        if (code == 0) {
            return null;
        }

        return json.optString("msg", "business error, code=" + code);
    }
}
