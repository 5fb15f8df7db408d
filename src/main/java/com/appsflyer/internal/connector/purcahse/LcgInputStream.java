/*
 * Decrypts a wrapped stream in fixed-size blocks. The constructor seeds two four-word state arrays
 * from key, salt, name hash and limit. Each block read from the source is XORed with bytes of that
 * state, which advances once per block. Reads stay one byte ahead so the code can tell when the
 * current block is the last one; that block's final decrypted byte gives the number of padding
 * bytes to drop. Reading, skipping and available all go through refillBlock, and mark is not
 * supported.
 */
package com.appsflyer.internal.connector.purcahse;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts a stream by XOR-ing each block with a multiplicative congruential keystream.
 */
public final class LcgInputStream extends FilterInputStream {
    private final int blockSize;
    private byte[] block;
    private long[] stateA;
    private long[] stateB;
    private short step;
    private int pos;
    private int limit;

    private final int cycleLength;
    private final int cycleMax;
    private int blockCount = 1;
    private int nextByte = Integer.MAX_VALUE;

    private LcgInputStream(InputStream in, int key, int salt, short padName, int nameHash, int limit, byte flag)
            throws IOException {
        super(new BufferedInputStream(in, 4096));

       // Block size is padName clamped to 4..8; for example 2 gives 4 and 12 gives 8.
       blockSize = Math.min(Math.max(padName, 4), 8);
        block = new byte[blockSize];
        stateA = new long[4];
        stateB = new long[4];

        // Setting pos to blockSize marks the block as used up, so the first read triggers a fill.
        pos  = blockSize;
        this.limit = blockSize;

        // Inside the constructor the name limit means the parameter, not the field, so the
        // caller's limit is XORed into all four seed values.
        final int xorA = key ^ limit;
        final int xorB = blockSize ^ limit;
        final int xorC = salt ^ limit;
        final int xorD = nameHash ^ limit;

        stateA = KeyExpander.expand(xorA, xorB);
        stateB = KeyExpander.expand(xorC, xorD);

        // Because the two values are equal, refillBlock always takes the first branch and advances
        // the state on every block.
        cycleLength = 100;
        cycleMax = 100;
    }

    public LcgInputStream(InputStream in, int key, int salt, short padName, int nameHash, int limit) throws IOException {
        this(in, key, salt, padName, nameHash, limit, (byte) 0);
    }

    @Override
    public final int read() throws IOException {
        refillBlock();
        if (pos < this.limit) {
            return block[pos++] & 0xFF;
        }
        return -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int e = off + len;
        for (int i = off; i < e; i++) {
            refillBlock();
            if (pos < this.limit) {
                b[i] = block[pos++];
            } else {
                // Returns -1 only when nothing was copied; otherwise len - (e - i) equals i - off,
                // the count copied so far.
                return i == off ? -1 : len - (e - i);
            }
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException {
        long i = 0;
        while (i < n && read() != -1) {
            i++;
        }
        return i;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int available() throws IOException {
        refillBlock();
        return limit - pos;
    }

    private void advanceState() {
        long a = stateA[step % 4];
        long b = stateB[(step + 2) % 4];
        // w is (a * 2147483085 + b) mod 2147483647. The quotient of the same formula, applied to
        // stateA's slot three ahead, goes into stateB, and w then replaces that stateA slot.
        long w = (a * 2147483085L + b) % 2147483647L;
        stateB[(step + 3) % 4] = (stateA[(step + 3) % 4] * 2147483085L + b) / 2147483647L;
        stateA[(step + 3) % 4] = w;

        // XORs byte i of stateA[step], lowest byte first, into the block; shifts run 0, 8, ... up
        // to 56.
        for (int i = 0; i < blockSize; i++) {
            block[i] ^= (stateA[step] >> ((i << 3) % 64)) & 0xffL;
        }
        step = (short) ((step + 1) % 4);
    }

    private int refillBlock() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE means no look-ahead byte has been read yet, so the first call
            // primes it.
            nextByte = this.in.read();
        }

        if (pos == blockSize) {
            block[0] = (byte) nextByte;
            // An empty source reaches this check and throws. So does a read after a final block
            // whose padding byte is zero, because pos then reaches blockSize with no data left.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int l = 1;
            while (true) {
                // Fills the rest of the block. Input must come in whole blocks, so a source that
                // ends partway through a block throws.
                int bytesRead = this.in.read(block, l, blockSize - l);
                if (bytesRead > 0) {
                    l += bytesRead;
                    if (l < blockSize) {
                        continue;
                    }
                    break;
                }
                if (l < blockSize) {
                    throw new IllegalStateException("unexpected block size");
                }
                break;
            }

            if (cycleLength == cycleMax) {
                advanceState();
            } else {
                if (blockCount <= cycleLength) {
                    advanceState();
                }

                if (blockCount < cycleMax) {
                    ++blockCount;
                } else {
                    blockCount = 1;
                }
            }

            nextByte = this.in.read();
            pos = 0;
            // With no byte after this block, its last decrypted byte is the pad count; for
            // example, blockSize 8 with a last byte of 3 leaves 5 readable bytes.
            limit = nextByte < 0 ? blockSize - (block[blockSize - 1] & 0xff) : blockSize;
        }

        return this.limit;
    }
}
