/*
 * Enum of nine element anchor positions plus NONE, each tied to an integer code from 0 to 9.
 */
package ad.layout;

import com.five_corp.ad.internal.exception.AdException;
import ad.core.ErrorCode;

public enum AdAlignment {
    NONE(0),
    TOP_LEFT(1),
    TOP_RIGHT(2),
    BOTTOM_LEFT(3),
    BOTTOM_RIGHT(4),
    TOP_CENTER(5),
    MIDDLE_LEFT(6),
    MIDDLE_CENTER(7),
    MIDDLE_RIGHT(8),
    BOTTOM_CENTER(9);

    public final int value;

    private AdAlignment(int value) {
        this.value = value;
    }

    /**
     * Matches by code, not ordinal: 5 gives TOP_CENTER even though it is declared sixth, and any
     * code outside 0 to 9 throws an AdException carrying it.
     */
    public static AdAlignment fromValue(int value) throws AdException {
        for (AdAlignment adAlignment : AdAlignment.values()) {
            if (adAlignment.value == value) {
                return adAlignment;
            }
        }
        throw new AdException(ErrorCode.ENUM_UNKNOWN_ELEMENT_POSITION, value);
    }
}
