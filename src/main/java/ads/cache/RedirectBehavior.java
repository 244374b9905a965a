package ads.cache;

/** How to handle landing page redirection. */
public enum RedirectBehavior {

    REDIRECT_IN_BROWSER(0),

    REDIRECT_IN_WEBVIEW(1);

    /**
     * Stable integer code, so keep the existing numbers when adding constants.
     */
    public final int value;

    RedirectBehavior(int value) {
        this.value = value;
    }
}
