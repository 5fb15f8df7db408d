/*
 * Plain mutable holder of indexes, two chars, a count, hash and value.
 */
package com.appsflyer.internal.connector.purcahse;

public final class PurchaseCursor {
    public int firstIndex;
    public char firstSymbol;
    public char secondSymbol;
    public int count;
    public int hash;
    public int stopIndex;
    public int lastValue;
}
