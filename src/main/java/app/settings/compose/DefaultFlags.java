/*
 * Holds only one int constant, fixed at zero, and no behavior.
 */
package app.settings.compose;

public final /* synthetic */ class DefaultFlags {
    public static final /* synthetic */ int DEFAULT_FLAGS = 0;
}
