/*
 * Enum of orientation policies, coded 0 to 3 and decoded from integers by fromValue.
 */
package ad.layout;

import com.five_corp.ad.internal.exception.AdException;
import ad.core.ErrorCode;

public enum AdOrientation {
    FIX_TO_CURRENT_ORIENTATION(0),
    FIX_TO_LANDSCAPE(1),
    FIX_TO_PORTRAIT(2),
    FOLLOW_TO_DEVICE_ORIENTATION(3);
    
    public final int value;

    private AdOrientation(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose code equals value; for example, 1 gives FIX_TO_LANDSCAPE, and any
     * code other than 0 to 3 raises an AdException holding it.
     */
    public static AdOrientation fromValue(int value) throws AdException {
        for (AdOrientation orientation : AdOrientation.values()) {
            if (orientation.value == value) {
                return orientation;
            }
        }
        throw new AdException(ErrorCode.ENUM_UNKNOWN_ORIENTATION_TYPE, value);
    }
}
