/*
 * Builds an ordered sequence of bits in a BitSet, with a separate length because a BitSet cannot
 * record trailing zero bits. writeBits and append extend the sequence, clone makes an independent
 * copy, and toByteArray packs the bits into bytes.
 */
package app.bits;

import java.util.BitSet;
import java.util.Objects;

public final class BitWriter implements Cloneable {
    private BitSet bits = new BitSet();
    private int length = 0;

    // Appends the lowest len bits of val, most significant bit first.
    public void writeBits(int val, int len) {
        // len must be from 0 to 31, and val must fit in len bits, so a negative val always fails.
        // For example, writeBits(5, 3) appends 1, 0, 1.
        if (len < 0 || len > 31 || val >>> len != 0) {
            throw new IllegalArgumentException("Value out of range");
        }
        for (int i = len - 1; i >= 0; i--, this.length++) {
            this.bits.set(this.length, ((val >>> i) & 1) != 0);
        }
    }

    public void append(BitWriterHolder other) {
        Objects.requireNonNull(other);
        BitWriter bw = other.writer;
        for (int i = 0; i < bw.length; i++, this.length++) {
            this.bits.set(this.length, bw.bits.get(i));
        }
    }

    @Override
    public BitWriter clone() {
        try {
            BitWriter result = (BitWriter) super.clone();
            // Copies the BitSet so that later writes to either writer leave the other unchanged.
            result.bits = (BitSet) result.bits.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Packs the bits big-endian within each byte; the last byte is zero-padded.
    public byte[] toByteArray() {
        byte[] result = new byte[(this.length + 7) / 8];
        for (int i = 0; i < this.length; i++) {
            // Bit i goes into byte i/8 under mask 1 << (7 - i%8), so the bits 1, 0, 1 give the
            // byte 0xA0.
            result[i >>> 3] = (byte) (result[i >>> 3] | (this.bits.get(i) ? 1 << (7 - (i & 7)) : 0));
        }
        return result;
    }

    public int size() {
        return this.length;
    }
}
