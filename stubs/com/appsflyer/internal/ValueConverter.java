package com.appsflyer.internal;

import org.json.JSONException;

/**
 * Stand-in for the attribution SDK's value converter (served by no registry): turns stored text back
 * into a value.
 */
public interface ValueConverter {
    Object convert(String serializedData) throws JSONException;
}
