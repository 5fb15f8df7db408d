/*
 * Mutable holder of a single public int count, with no behavior.
 */
package com.appsflyer.internal.connector.purcahse;

public final class PurchaseTally {
    public int count;
}
