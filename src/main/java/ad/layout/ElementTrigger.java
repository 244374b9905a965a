/*
 * Decides when an element is shown: always (code 1) or on tap (code 2).
 */
package ad.layout;

import com.five_corp.ad.internal.exception.AdException;
import ad.core.ErrorCode;

public enum ElementTrigger {

    ALWAYS(1),
    ON_TAP(2);
    
    public final int value;

    private ElementTrigger(int value) {
        this.value = value;
    }

    /**
     * Any code other than 1 or 2, including 0, throws an AdException carrying the value.
     */
    public static ElementTrigger fromValue(int value) throws AdException {
        for (ElementTrigger trigger : values()) {
            if (trigger.value == value) {
                return trigger;
            }
        }
        throw new AdException(ErrorCode.ENUM_UNKNOWN_ELEMENT_DISPLAY_TYPE, value);
    }
}
