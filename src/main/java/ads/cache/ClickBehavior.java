/*
 * Lists the click handling modes, each with a fixed integer value from 0 to 4.
 */
package ads.cache;

/** How to handle destination URLs. */
public enum ClickBehavior {

    REDIRECT_IN_BROWSER(0),

    REDIRECT_IN_WEBVIEW(1),

    BEACON(2),

    REDIRECT_TO_APP(3),

    NONE(4);

    public final int value;

    ClickBehavior(int value) {
        this.value = value;
    }
}
