package balance.ui;

import jp.co.ixralia.fril.ui.balance.BalanceActivity;

/**
 * Implemented by the activity component; the balance screen's Hilt base casts its component to this
 * type to inject the screen.
 */
public interface BalanceMarker {
    void inject(BalanceActivity activity);
}
