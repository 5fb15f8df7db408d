/*
 * Wraps the raw serialized text in a new ValueWrapper on each call, without parsing it.
 */
package com.appsflyer.internal;

import org.json.JSONException;

public final class WrapperConverter implements ValueConverter {

    @Override
    public final Object convert(final String serializedData) throws JSONException {
        return new ValueWrapper(serializedData);
    }
}
