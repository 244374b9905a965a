package ad.controller;

/**
 * Tri-state boolean. The int value is a stable code that does not depend on declaration order.
 */
public enum OptionalBool {
    UNSPECIFIED(0),
    FALSE(1),
    TRUE(2);

    public final int value;

    private OptionalBool(int value) {
        this.value = value;
    }

}
