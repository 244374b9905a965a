package ad.controller;

/**
 * Tri-state flag with the same codes as OptionalBool: 0 unspecified, 1 false, 2 true.
 */
public enum OptionalFlag {
    UNSPECIFIED(0),
    FALSE(1),
    TRUE(2);

    public final int value;

    private OptionalFlag(int value) {
        this.value = value;
    }
}
