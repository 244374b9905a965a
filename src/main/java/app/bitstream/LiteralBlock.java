package app.bitstream;

import bitcommon.BitWriter;

public final class LiteralBlock extends Segment {
    public final short offset;
    public final short length;

    public LiteralBlock(Segment previous, int offset, int length) {
        super(previous);
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter output, byte[] embeddedBlocks) {
        for (int written = 0; written < length; written++) {
            // If this is the first block, we must write the opcode.
            //
            // If this block crosses the boundary where the opcode
            // changes encoding, we also need to write the opcode.
            if (     written == 0
                || ( written == 31 * 1 && length <= 31 * 2)
            ) {
                output.writeBits(31, 5);

                if (length > 31 * 2) {
                    output.writeBits(length - 31, 16);
                } else {
                    if (written == 0) {
                        output.writeBits(Math.min(length, 31), 5);
                    } else {
                        output.writeBits(length - 31, 5);
                    }
                }
            }

            output.writeBits(embeddedBlocks[offset + written], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + offset + "::" + (offset + length - 1) + ">";
    }
}
