/*
 * Orders EncodeState objects by ascending bits, so cheaper encodings sort first; both arguments
 * must be EncodeState.
 */
package app.bitstream;

import java.util.Comparator;

public final class BitCostComparator implements Comparator {
    @Override
    public final int compare(Object xArg, Object yArg) {
        EncodeState x = (EncodeState) xArg;
        EncodeState y = (EncodeState) yArg;
        return x.bits - y.bits;
    }
}
