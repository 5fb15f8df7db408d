/*
 * Turns a JSON object string into a flat map from each key to its value's string form, as the
 * ValueConverter for map-shaped stored data.
 */
package com.appsflyer.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapConverter implements ValueConverter {

    @Override
    public final Object convert(final String serializedData) throws JSONException {
        final Map<String, String> result = new HashMap<>();
        // Blank or whitespace-only input skips parsing and returns an empty map rather than
        // throwing JSONException.
        if (!serializedData.trim().isEmpty()) {
            final JSONObject extras = new JSONObject(serializedData);
            final Iterator<String> iterator = extras.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                // Values of any JSON type are stored as their string form.
                final String value = extras.optString(key);
                result.put(key, value);
            }
        }
        return result;
    }
}
