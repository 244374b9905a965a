/*
 * Holds one compile-time int constant, zero; javac inlines it into callers.
 */
package app.brands2;

public final class ConstantsH {
    public final static int VALUE = 0;
}
