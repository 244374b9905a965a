/*
 * Pairs two int constants, CODE and SECONDARY_CODE, both zero.
 */
package balance.ui;

public final class BalanceCodePair {

    public static final int CODE = 0;

    public static final int SECONDARY_CODE = 0;
}
