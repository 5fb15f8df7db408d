/*
 * Decrypts a wrapped stream in 8-byte blocks with a TEA-like round function. In mode 3 it also
 * chains: each decrypted block is XORed with the previous ciphertext block, starting from the
 * given iv. The constructor derives four 32-bit round keys from two key words, using DELTA when
 * salt is zero and salt otherwise. Reads keep one byte of look-ahead so refillBlock can spot the
 * final block, whose last decrypted byte is the count of padding bytes to drop. read, skip and
 * available all go through refillBlock.
 */
package com.appsflyer.internal.connector.purcahse;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts a stream of 8-byte TEA-style blocks; the last block carries its padding length.
 */
public final class TeaInputStream extends FilterInputStream {
    private static final int BLOCK_SIZE = 8;
    /**
     * (sqrt(5) - 1) * 2^15 is about 40503.6, which truncates to 40503. That is above the short
     * range, so the cast wraps it to -25033.
     */
    private static final short DELTA = (short) (int) ((Math.sqrt(5.0) - 1.0) * Math.pow(2.0, 15.0));

    private byte[] block = new byte[BLOCK_SIZE];
    /**
     * chainIv holds the previous ciphertext block, or the iv before the first block. savedChain
     * keeps the current ciphertext while the block is decrypted in place.
     */
    private byte[] chainIv = new byte[BLOCK_SIZE];
    private byte[] savedChain = new byte[BLOCK_SIZE];

    private int keyA;
    private int keyB;
    private int keyC;
    private int keyD;

    /**
     * Starting pos at BLOCK_SIZE makes the first read fill a block.
     */
    private int pos = BLOCK_SIZE;
    private int limit = BLOCK_SIZE;
    private int mode;
    private int rounds;

    private final int cycleLength;
    private final int cycleMax;
    private int blockCount = 1;
    private int nextByte = Integer.MAX_VALUE;

    private TeaInputStream(InputStream in, int[] key, int salt, byte[] iv, int rounds, int mode, byte flag)
            throws IOException {
        super(new BufferedInputStream(in, 4096));

        // Rounds are clamped to 5..16; for example 3 becomes 5 and 32 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;

        // iv is read only in mode 3, and then it must hold at least 8 bytes.
        if (mode == 3) {
            System.arraycopy(iv, 0, chainIv, 0, BLOCK_SIZE);
        }

        // key[0] forms the high 32 bits and key[1] the low 32 bits, so key needs at least two
        // entries.
        long rawKey = ((((long) key[0]) & 0xffff_ffffL) << Integer.SIZE)
                | (((long) key[1]) & 0xffff_ffffL);
        // keyBits1 is rawKey shifted right by 3 with its sign kept; the multiply by 1 changes
        // nothing.
        long keyBits1 = (rawKey >> 3) * 1;
        long keyBits2 = rawKey;

        // With salt zero, keyA and keyC are the low and high words of rawKey, keyB is the upper
        // word of keyBits1 * DELTA, and keyD is the low word of keyBits1 + DELTA. Otherwise keyB
        // and keyC mix keyA with salt, with the product wrapping.
        if (salt == 0) {
            keyA = (int) keyBits2;
            keyB = (int) (keyBits1 * DELTA >> Integer.SIZE);
            keyC = (int) (keyBits2 >> Integer.SIZE);
            keyD = (int) (keyBits1 + DELTA);
        } else {
            keyA = (int) keyBits2;
            keyB = keyA * salt;
            keyC = keyA ^ salt;
            keyD = (int) (keyBits2 >> Integer.SIZE);
        }

        // These are equal, so refillBlock decrypts every block and never uses blockCount.
        cycleLength = 100;
        cycleMax = 100;
    }

    public TeaInputStream(InputStream in, int[] key, int salt, byte[] iv, int rounds, int mode) throws IOException {
        this(in, key, salt, iv, rounds, mode, (byte) 0);
    }

    @Override
    public final int read() throws IOException {
        refillBlock();
        if (this.pos < this.limit) {
            return this.block[this.pos++] & 0xFF;
        }
        return -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int e = off + len;
        for (int i = off; i < e; i++) {
            refillBlock();
            if (this.pos < this.limit) {
                b[i] = this.block[this.pos++];
            } else {
                // Returns -1 only when nothing was copied; otherwise i - off bytes were stored.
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
        return this.limit - this.pos;
    }

    private void processBlock() {
        // Copies the ciphertext before it is overwritten, because it becomes the chain value for
        // the next block.
        if (this.mode == 3) { // CBC
            System.arraycopy(this.block, 0, this.savedChain, 0, this.block.length);
        }

        // Packs bytes 0..3 big-endian into blockA and bytes 4..7 into blockB; the masks drop the
        // bits that negative bytes sign-extend.
        int blockA = (((int) this.block[0] << Integer.SIZE - 8) & 0xff_ff_ff_00)
                + (((int) this.block[1] << Integer.SIZE - 16) & 0x00_ff_00_00)
                + (((int) this.block[2] << Integer.SIZE - 24) & 0x00_00_ff_00)
                + (((int) this.block[3] << Integer.SIZE - 32) & 0x00_00_00_ff);
        int blockB = (((int) this.block[4] << Integer.SIZE - 8) & 0xff_ff_ff_00)
                + (((int) this.block[5] << Integer.SIZE - 16) & 0x00_ff_00_00)
                + (((int) this.block[6] << Integer.SIZE - 24) & 0x00_00_ff_00)
                + (((int) this.block[7] << Integer.SIZE - 32) & 0x00_00_00_ff);

        // sum counts down from rounds * DELTA to 1 * DELTA; with 5 rounds it takes 5, 4, 3, 2 and
        // 1 times DELTA. Each round updates blockB and then blockA by subtraction, so it runs a
        // TEA round backward.
        for (int i = 0; i < rounds; i++) {
            int sum = (this.rounds - i) * DELTA;
            blockB -=
                    ((blockA << 4) + this.keyC)
                            ^ (blockA + sum)
                            ^ ((blockA >>> 5) + this.keyD);
            blockA -=
                    ((blockB << 4) + this.keyA)
                            ^ (blockB + sum)
                            ^ ((blockB >>> 5) + this.keyB);
        }

        // Writes the two words back big-endian, so block[0] gets the top byte of blockA.
        this.block[0] = (byte) (blockA >> Integer.SIZE - 8);
        this.block[1] = (byte) (blockA >> Integer.SIZE - 16);
        this.block[2] = (byte) (blockA >> Integer.SIZE - 24);
        this.block[3] = (byte) blockA;

        this.block[4] = (byte) (blockB >> Integer.SIZE - 8);
        this.block[5] = (byte) (blockB >> Integer.SIZE - 16);
        this.block[6] = (byte) (blockB >> Integer.SIZE - 24);
        this.block[7] = (byte) blockB;

        // XORs in the previous ciphertext, or the iv for the first block, then saves this block's
        // ciphertext as the next chain value.
        if (this.mode == 3) { // CBC
            for (int i = 0; i < BLOCK_SIZE; i++) {
                this.block[i] ^= this.chainIv[i];
            }
            System.arraycopy(this.savedChain, 0, this.chainIv, 0, this.savedChain.length);
        }
    }

    private int refillBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }

        if (this.pos == BLOCK_SIZE) { // time to refill
            this.block[0] = (byte) this.nextByte;
            // An empty source, or a read after a final block whose pad byte is zero, reaches here
            // with no data and throws.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int l = 1;
            while (true) {
                // Keeps reading until all 8 bytes are present; input that ends mid-block throws.
                int bytesRead = this.in.read(this.block, l, BLOCK_SIZE - l);
                if (bytesRead > 0) {
                    l += bytesRead;
                    if (l < BLOCK_SIZE) {
                        continue;
                    }
                    break;
                }
                if (l < BLOCK_SIZE) {
                    throw new IllegalStateException("unexpected block size");
                }
                break;
            }

            if (this.cycleLength == this.cycleMax) {
                processBlock();
            } else {
                if (this.blockCount <= this.cycleLength) {
                    processBlock();
                }

                if (this.blockCount < this.cycleMax) {
                    ++this.blockCount;
                } else {
                    this.blockCount = 1;
                }
            }

            this.nextByte = this.in.read();
            this.pos = 0;
            // For the last block, the decrypted final byte is the pad length; a value of 3 leaves
            // 5 readable bytes.
            this.limit = this.nextByte < 0 ? BLOCK_SIZE - (this.block[BLOCK_SIZE - 1] & 0xff) : BLOCK_SIZE;
        }

        return this.limit;
    }
}
