package com.appsflyer.internal.connector.purcahse;

/**
 * Expands two ints into a four-word seed.
 */
public final class KeyExpander {

    /**
     * Expand two integers into four longs.
     */
    static long[] expand(int k0, int k1) {
        long[] kf = new long[4];
        // k1 is masked so its sign bits cannot fill the high half that holds k0.
        kf[0] = k1 & 0xffffffffL | (k0 & 0xffffffffL) << 32;

        int i = 1;
        while (i < 4) {
            long prev = kf[i - 1];
            // The shift is arithmetic and the product wraps at 64 bits.
            kf[i] = (prev ^ prev >> 30) * 1812433253L + i;
            i++;
        }

        return kf;
    }
}
