/*
 * Holds one public int constant, CODE, whose value is zero.
 */
package app.constants.codes;

public final class BaseCodeHolder {

    public static final int CODE = 0;
}
