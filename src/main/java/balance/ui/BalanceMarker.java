package balance.ui;

/**
 * Marker type with no members.
 */
public interface BalanceMarker {
}
