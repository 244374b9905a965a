/*
 * Video click behaviours, using the same four codes as AdActionType and decoded by fromValue.
 */
package ad.layout;

import com.five_corp.ad.internal.exception.AdException;
import ad.core.ErrorCode;

public enum AnimationType {
    NONE(0),
    PAUSE_RESUME(1),
    REDIRECT(2),
    DISPLAY_ELEMENTS(3);

    public final int value;

    private AnimationType(int value) {
        this.value = value;
    }

    /**
     * Code 3 gives DISPLAY_ELEMENTS; an unmatched code throws an AdException with
     * ENUM_UNKNOWN_VIDEO_CLICK_TYPE and the value.
     */
    public static AnimationType fromValue(int value) throws AdException {
        for (AnimationType type : AnimationType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new AdException(ErrorCode.ENUM_UNKNOWN_VIDEO_CLICK_TYPE, value);
    }
}
