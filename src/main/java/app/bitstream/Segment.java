/*
 * Backward-linked chain of output pieces; empty, a zero-width FixedBits with no predecessor,
 * starts the chain in EncodeState.START.
 */
package app.bitstream;

import bitcommon.BitWriter;

public abstract class Segment {
    public static final FixedBits empty = new FixedBits(null, 0, 0);

    public final Segment prev;

    public Segment(Segment prev) {
        this.prev = prev;
    }

    public abstract void write(BitWriter output, byte[] embeddedBlocks);
}
