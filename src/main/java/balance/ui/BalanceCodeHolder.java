/*
 * Holds a single int constant, CODE, set to zero.
 */
package balance.ui;

public final class BalanceCodeHolder {

    public static final int CODE = 0;
}
