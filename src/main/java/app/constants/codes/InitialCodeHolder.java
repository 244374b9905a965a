/*
 * Declares one static final int, CODE, with the value 0.
 */
package app.constants.codes;

public final class InitialCodeHolder {

    public static final int CODE = 0;
}
