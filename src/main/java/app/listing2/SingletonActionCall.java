/*
 * Zero-argument callback that passes the shared ListingAction.Primary instance to the stored
 * action each time it runs and returns Unit.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jp.co.ixralia.fril.ui.listing.ListingAction;

public final class SingletonActionCall implements Function0 {

    /**
     * This is the only state, and every invoke sends the same Primary singleton to it.
     */
    public final Function1 action;

    public SingletonActionCall(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final Object invoke() {
        ListingAction.Primary primaryAction = ListingAction.Primary.INSTANCE;
        this.action.invoke(primaryAction);
        return Unit.INSTANCE;
    }
}
