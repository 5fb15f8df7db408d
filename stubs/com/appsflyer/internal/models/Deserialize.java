package com.appsflyer.internal.models;

import org.json.JSONObject;

/**
 * Stand-in for the attribution SDK's deserializer (served by no registry): builds a model from JSON.
 */
public interface Deserialize<T> {
    T fromJson(JSONObject json);
}
