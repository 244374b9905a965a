/*
 * Click actions coded 1 to 3; no decoding from integers is defined.
 */
package ad.layout;

public enum ClickAction {
    EXIT_FULL_SCREEN(1),
    REDIRECT(2),
    REPLAY(3);
    
    public final int value;

    private ClickAction(int value) {
        this.value = value;
    }
}
