/*
 * Holds only the constant $stable, fixed at 0, and no methods.
 */
package app.settings.compose;

public final class ReceptionDefaults {
    public static final int $stable = 0;
}
