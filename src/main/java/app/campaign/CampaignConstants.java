/*
 * Holds a single shared int constant, NO_VALUE, which is zero.
 */
package app.campaign;

public final class CampaignConstants {
    public static final int NO_VALUE = 0;
}
