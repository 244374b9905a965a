/*
 * Enum of two ad format kinds, with integer codes 1 and 5.
 */
package ad.layout;

public enum AdFormat {

    CALL_TO_ACTION(1),
    CUSTOM_LAYOUT(5);

    public final int value;

    private AdFormat(int value) {
        this.value = value;
    }
    
}
