/*
 * Runs a Feistel-style transform on two 32-bit words. Each round XORs the left word with a subkey,
 * mixes it through four S-box tables and swaps the halves, and the last two entries of k whiten
 * the result. When dir is false, k is flipped in place and flipped back afterward, so the caller's
 * array ends unchanged.
 */
package com.appsflyer.internal.connector.purcahse;

public final class FeistelRounds {

    private static int sbox(int w, int[][] e) {
        return (e[0][w >>> 24] + e[1][(w >>> 16) & 0xFF] ^ e[2][(w >>> 8) & 0xFF]) + e[3][w & 0xFF];
    }

    private static void reverse(int[] o) {
        for (int i = 0; i < o.length / 2; i++) {
            int t = o[i];
            o[i] = o[o.length - i - 1];
            o[o.length - i - 1] = t;
        }
    }

    /**
     * Run the Feistel rounds over two 32-bit words; the subkeys are used in reverse order when dir is false.
     */
    public static void process(int left, int right, boolean dir, int rounds, int[] k, int[][] e, int[] out) {
        // k needs at least rounds entries and at least two, and out must hold two; nothing here
        // checks either.
        if (!dir) {
            reverse(k);
        }

        int tmp = 0;
        int rx = left;
        int ry = right;
        for (int i = 0; i < rounds; i++) {
            tmp = rx ^ k[i];
            rx = ry ^ sbox(tmp, e);
            ry = tmp;
        }

        tmp = rx ^ k[k.length - 2];
        ry = ry ^ k[k.length - 1];
        rx = tmp;

        if (!dir) {
            reverse(k);
        }

        out[0] = ry;
        out[1] = rx;
    }
}
