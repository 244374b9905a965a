/*
 * Control button kinds, pause/resume and sound toggle, coded 1 and 2.
 */
package ad.layout;

public enum ControlButtonType {
    PAUSE_RESUME(1),
    TOGGLE_SOUND(2);

    public final int value;

    private ControlButtonType(int value) {
        this.value = value;
    }
}
