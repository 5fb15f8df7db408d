/*
 * Returns the serialized text unchanged as the converted value, never parsing it.
 */
package com.appsflyer.internal;

import org.json.JSONException;

public final class StringConverter implements ValueConverter {

    @Override
    public final Object convert(final String serializedData) throws JSONException {
        return serializedData;
    }
}
