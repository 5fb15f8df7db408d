package com.appsflyer.internal.connector.purcahse;

/**
 * Stand-in for the attribution SDK's cipher tables (served by no registry). The files that use them
 * hide strings, which stay hidden here: the four tables are empty, so CipherHelper only compiles.
 */
public final class CipherTables {
    public static final CipherTables INSTANCE = new CipherTables();

    public final int[][] sboxes = new int[4][0];

    private CipherTables() {
    }
}
