/*
 * Mutable holder for two public int fields, high and low.
 */
package com.appsflyer.internal.connector.purcahse;

public final class PurchaseBounds {
    public int high;
    public int low;
}
