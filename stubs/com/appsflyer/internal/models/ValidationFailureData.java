package com.appsflyer.internal.models;

import org.json.JSONObject;

/**
 * Stand-in for the attribution SDK's ValidationFailureData model (served by no registry): keeps the JSON
 * object that SubscriptionValidationResult reads it from.
 */
public final class ValidationFailureData {
    public final JSONObject json;

    public ValidationFailureData(JSONObject json) {
        this.json = json;
    }

    public static ValidationFailureData fromJson(JSONObject json) {
        return new ValidationFailureData(json);
    }
}
