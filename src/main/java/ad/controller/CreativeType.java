/*
 * Maps the integer creative types 0, 1 and 2 to constants. fromValue scans the values in order and
 * throws AdException with ENUM_UNKNOWN_CREATIVE_TYPE for anything else; e.g. fromValue(2) gives
 * IMAGE and fromValue(5) throws.
 */
package ad.controller;

import ad.core.ErrorCode;
import com.five_corp.ad.internal.exception.AdException;

public enum CreativeType {
    NOT_LOADED(0),
    MOVIE(1),
    IMAGE(2);

    public final int value;

    private CreativeType(int value) {
        this.value = value;
    }

    public static CreativeType fromValue(int value) throws AdException {
        CreativeType[] types = CreativeType.values();
        int n = types.length;
        int idx = 0;

        while (idx < n) {
            CreativeType entry = types[idx];
            if (entry.value == value) {
                return entry;
            } else {
                idx++;
            }
        }

        throw new AdException(ErrorCode.ENUM_UNKNOWN_CREATIVE_TYPE, value);
    }
}
