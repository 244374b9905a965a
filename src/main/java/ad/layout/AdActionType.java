/*
 * Enum of blank-space click behaviours, each carrying the integer code that fromValue maps back
 * from.
 */
package ad.layout;

import com.five_corp.ad.internal.exception.AdException;
import ad.core.ErrorCode;

public enum AdActionType {
    NONE(0),
    PAUSE_RESUME(1),
    REDIRECT(2),
    DISPLAY_ELEMENTS(3);

    public final int value;

    private AdActionType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the four constants; for example, 2 yields REDIRECT, while 7 matches nothing
     * and throws an AdException carrying 7.
     */
    public static AdActionType fromValue(int value) throws AdException {
        for (AdActionType actionType : values()) {
            if (actionType.value == value) {
                return actionType;
            }
        }
        ErrorCode err = ErrorCode.ENUM_UNKNOWN_BLANK_SPACE_CLICK_TYPE;
        throw new AdException(err, value);
    }
}
