/*
 * The same two control kinds and codes as ControlButtonType, as a separate enum.
 */
package ad.layout;

public enum ControlType {
    PAUSE_RESUME(1),
    TOGGLE_SOUND(2);

    public final int value;

    private ControlType(int value) {
        this.value = value;
    }
}
