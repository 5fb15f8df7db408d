package com.appsflyer.internal.connector.purcahse;

/**
 * Stand-in for the attribution SDK's cursor (served by no registry): the position and length that
 * SubscriptionValidationResult steps through.
 */
public final class AFPurchaseConnectorCursor {
    public int position;
    public int length;
}
