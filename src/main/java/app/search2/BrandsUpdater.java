/*
 * Re-invokes ItemConditionsKt.ItemConditionSheet with two no-argument callbacks, a modifier and an
 * ItemConditionState captured at construction, each time it is invoked with a Composer and an Int.
 * The Int is unboxed and discarded. The default mask is always 0, so every parameter is supplied
 * explicitly.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrandsUpdater implements Function2 {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Modifier modifier;
    public final ItemConditionState itemConditionState;
    public final int changed;

    public BrandsUpdater(Function0 firstCallback, Function0 secondCallback, Modifier modifier, ItemConditionState itemConditionState, int changed) {
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        this.itemConditionState = itemConditionState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Function0 firstCallback = this.firstCallback;
        Modifier modifier = this.modifier;
        // firstCallback and secondCallback are passed in their stored order, so swapping them at
        // construction would still compile but would swap the handlers.
        ItemConditionsKt.ItemConditionSheet(firstCallback, this.secondCallback, modifier, this.itemConditionState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
