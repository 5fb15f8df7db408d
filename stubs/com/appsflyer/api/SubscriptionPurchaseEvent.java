package com.appsflyer.api;

/**
 * Stand-in for the attribution SDK's subscription purchase event (served by no registry): only the
 * type that PurchaseConnector's listener receives.
 */
public final class SubscriptionPurchaseEvent {
}
