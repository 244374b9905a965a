/*
 * Re-runs ItemConditionsKt.ItemConditionDialog with a dismiss callback, a one-argument confirm
 * callback, an item list and a modifier captured at construction, whenever it is invoked with a
 * Composer. The Int argument is unboxed and ignored.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposableUpdater implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final List items;
    public final Modifier modifier;
    public final int changed;

    /**
     * The constructor takes changed, modifier and items before the two callbacks, unlike the field
     * order, so callers must match this order exactly.
     */
    public ListComposableUpdater(int changed, Modifier modifier, List items, Function0 onDismiss, Function1 onConfirm) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // In ItemConditionDialog's parameter order, default mask 0.
        ItemConditionsKt.ItemConditionDialog(this.onDismiss, this.onConfirm, this.items, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
