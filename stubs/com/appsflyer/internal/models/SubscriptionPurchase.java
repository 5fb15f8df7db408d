package com.appsflyer.internal.models;

import org.json.JSONObject;

/**
 * Stand-in for the attribution SDK's SubscriptionPurchase model (served by no registry): keeps the JSON
 * object that SubscriptionValidationResult reads it from.
 */
public final class SubscriptionPurchase {
    public final JSONObject json;

    public SubscriptionPurchase(JSONObject json) {
        this.json = json;
    }

    public static SubscriptionPurchase fromJson(JSONObject json) {
        return new SubscriptionPurchase(json);
    }
}
