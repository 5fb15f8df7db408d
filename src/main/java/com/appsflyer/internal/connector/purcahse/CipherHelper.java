package com.appsflyer.internal.connector.purcahse;

public final class CipherHelper {
    public int mode;
    public int rounds;
    public int blockLen;

    /**
     * Reverses in place. For an odd length the middle element stays where it is.
     */
    public static void reverse(int[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            int t = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = t;
        }
    }

    /**
     * Round function: combines the four S-box lookups for the bytes of the word.
     */
    public static int substitute(int w) {
        final int[][] e = CipherTables.INSTANCE.sboxes;
        // Java precedence adds the first two lookups, XORs the third, then adds the fourth, all
        // wrapping at 32 bits. Each table needs 256 entries.
        return (e[0][(w >>> 24) & 0xFF] + e[1][(w >>> 16) & 0xFF] ^ e[2][(w >>> 8) & 0xFF]) + e[3][w & 0xFF];
    }
}
