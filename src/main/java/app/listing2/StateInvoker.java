/*
 * Turns an ItemStates callback into a no-argument function. The value is fixed at construction, so
 * each invoke sends the same ItemStates.
 */
package app.listing2;

import app.sell.listing.ItemStates;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 束縛した {@link ItemStates} を引数に {@code onState} を呼び出す。
 */
public final class StateInvoker implements Function0<Unit> {
    public final Function1<ItemStates, Unit> onState;
    public final ItemStates stateHolder;

    public StateInvoker(Function1<ItemStates, Unit> onState, ItemStates stateHolder) {
        this.onState = onState;
        this.stateHolder = stateHolder;
    }

    @Override
    public Unit invoke() {
        // A null onState is only noticed here, as a NullPointerException.
        onState.invoke(stateHolder);
        return Unit.INSTANCE;
    }
}
