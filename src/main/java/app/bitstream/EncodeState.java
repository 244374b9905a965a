/*
 * Immutable states in a search for the cheapest bit encoding, each holding its segment chain,
 * current mode, pending byte-run length and bit cost. advance grows the run, flush closes it into
 * a LiteralBlock, switchMode and appendEscape add FixedBits codes, and fitsWithin compares its
 * cost against another state.
 */
package app.bitstream;

public final class EncodeState {
    public static final EncodeState START = new EncodeState(Segment.empty, 0, 0, 0);

    public final Segment segment;
    public final int mode;
    public final int count;
    public final int bits;

    public EncodeState(
        Segment segment,
        int mode,
        int count,
        int bits
    ) {
        this.segment = segment;
        this.mode = mode;
        this.count = count;
        this.bits = bits;
    }

    public final EncodeState advance(int bufferOffset) {
        Segment segment = this.segment;
        int mode = this.mode;
        int bits = this.bits;

        // Modes 2 and 4 first switch to mode 0 before the byte run.
        if (mode == 4 || mode == 2) {
            // switchCodes entries pack the code in the low 16 bits and its width above them.
            int code = ModeTables.switchCodes[mode][0];

            segment = new FixedBits(segment, code & 0xFFFF, code >> 16);
            bits += code >> 16;
            mode = 0;
        }

        int opcodeWidth;

        // Costs follow LiteralBlock: bytes 1 and 32 each add a 10-bit header plus 8 bits (18);
        // byte 63 moves to the 21-bit long header, 1 more than two short ones, plus 8 (9).
        if (count == 0 || count == 31) {
            opcodeWidth = 18;
        } else if (count == 62) {
            opcodeWidth = 9;
        } else {
            opcodeWidth = 8;
        }

        EncodeState state = new EncodeState(
            segment,
            mode,
            count + 1,
            bits + opcodeWidth
        );

        // At 2078 bytes the run is closed; bufferOffset + 1 makes the block end just after the
        // current byte.
        if (state.count == 2078) {
            return state.flush(bufferOffset + 1);
        }

        return state;
    }

    public final EncodeState flush(int bufferOffset) {
        Segment segment = this.segment;
        int mode = this.mode;
        int count = this.count;
        int bits = this.bits;

        if (count == 0) {
            return this;
        }

        // The run began count bytes before bufferOffset, so bufferOffset is one past its last
        // byte.
        return new EncodeState(
            new LiteralBlock(segment, bufferOffset - count, count),
            mode,
            0,
            bits
        );
    }

    public final boolean fitsWithin(EncodeState state) {
        int[] row = ModeTables.switchCodes[mode];
        int cost = row[state.mode] >> 16;
        int bits = this.bits + cost;

        // Adjust for the header size of a pending byte run in either state.
        if (count < state.count) {
            int targetCost;
            int localCost;

            // Header sizes as in LiteralBlock: 21 bits over 62 bytes, 20 for 32 to 62, 10 for 1 to
            // 31; count 0 against state.count 40 adds 20 bits.
            if (state.count > 62) {
                targetCost = 21;
            } else if (state.count > 31) {
                targetCost = 20;
            } else if (state.count > 0) {
                targetCost = 10;
            } else {
                targetCost = 0;
            }

            if (count > 62) {
                localCost = 21;
            } else if (count > 31) {
                localCost = 20;
            } else if (count > 0) {
                localCost = 10;
            } else {
                localCost = 0;
            }

            bits += targetCost - localCost;
        } else if (count > state.count && state.count > 0) {
            // A longer run here, when state also has a run, is charged one 10-bit short header.
            bits += 10;
        }

        return bits <= state.bits;
    }

    public final EncodeState switchMode(int nextMode, int nextCount) {
        Segment segment = this.segment;
        int bits = this.bits;
        int mode = this.mode;

        if (nextMode != mode) {
            int[] subarray = ModeTables.switchCodes[mode];
            int element = subarray[nextMode];
            int elementHigh = element >> 16;

            segment = new FixedBits(segment, element & 0xFFFF, elementHigh);
            bits += elementHigh;
        }

        // Mode 2 uses 4-bit codes, the others 5; nextCount is written at that width and the run
        // count restarts at 0.
        int size = nextMode == 2 ? 4 : 5;

        return new EncodeState(
            new FixedBits(segment, nextCount, size),
            nextMode,
            0,
            bits + size
        );
    }

    public final EncodeState appendEscape(
        int value,
        int test
    ) {
        int mode = this.mode;

        int size = mode == 2 ? 4 : 5;
        int targetCode = ModeTables.escapeCodes[mode][value];

        return new EncodeState(
            new FixedBits(
                new FixedBits(segment, targetCode, size),
                test,
                5
            ),
            mode,
            0,
            bits + size + 5
        );
    }

    @Override
    public final String toString() {
        return String.format(
            "%s bits=%d bytes=%d",
            ModeTables.modeNames[mode],
            bits,
            count
        );
    }
}
