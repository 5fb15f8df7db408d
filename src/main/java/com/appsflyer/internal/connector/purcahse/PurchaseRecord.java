/*
 * Mutable holder for a single public int count field.
 */
package com.appsflyer.internal.connector.purcahse;

public final class PurchaseRecord {
    public int count;
}
