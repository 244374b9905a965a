/*
 * A segment that writes one value at a fixed bit width; toString shows width binary digits with
 * leading zeros, so value 5 at width 4 gives <0101>.
 */
package app.bitstream;

import bitcommon.BitWriter;

public final class FixedBits extends Segment {
    public final short value;
    public final short width;

    public FixedBits(Segment previous, int value, int width) {
        super(previous);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void write(BitWriter output, byte[] embeddedBlocks) {
        output.writeBits(value, width);
    }

    @Override
    public final String toString() {
        return "<" + Integer.toBinaryString(1 << width | ((1 << width) - 1 & value | 1 << width)).substring(1) + ">";
    }
}
