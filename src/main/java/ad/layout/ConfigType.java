/*
 * Two configuration kinds coded 1 and 2, with no integer decoder.
 */
package ad.layout;

public enum ConfigType {
    BUTTON_PLACEMENT_CONFIG(1),
    CUSTOM_LAYOUT_CONFIG(2);

    public final int value;

    private ConfigType(int value) {
        this.value = value;
    }
}
