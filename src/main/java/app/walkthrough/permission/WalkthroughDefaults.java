/*
 * Holds one integer constant, VERSION, equal to 0, the same as in WalkthroughConstants.
 */
package app.walkthrough.permission;

public final class WalkthroughDefaults {
    public static final int VERSION = 0;
}
