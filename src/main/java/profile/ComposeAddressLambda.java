/*
 * Turns a handler that takes an action into a no-argument callback. The handler's own return value
 * is ignored, and Unit is returned in its place.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * On click, sends the shared ProfileAction.Refresh singleton to onSelect.
 */
public final class ComposeAddressLambda implements Function0 {
    public final Function1 onSelect;

    public ComposeAddressLambda(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        ProfileAction.Refresh action = ProfileAction.Refresh.INSTANCE;
        this.onSelect.invoke(action);
        return Unit.INSTANCE;
    }
}
