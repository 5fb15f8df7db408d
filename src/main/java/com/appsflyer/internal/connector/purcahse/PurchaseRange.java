/*
 * Plain mutable pair of ints; nothing here keeps start at or below end.
 */
package com.appsflyer.internal.connector.purcahse;

public final class PurchaseRange {
    public int start;
    public int end;
}
