/*
 * Mutable holder pairing a public char symbol with an int index.
 */
package com.appsflyer.internal.connector.purcahse;

public final class PurchaseSymbol {
    public char symbol;
    public int index;
}
