/*
 * Re-runs SearchDrawerKt.SearchDrawer with the dismiss state, condition getter, change callback,
 * modifier and content lambda captured at construction, each time it is invoked with a Composer.
 * The Int argument is unboxed and dropped. The change mask gets bit 0 set before normalization,
 * and the default mask is always 0.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.search.ui.ValueGetterReference;
import app.ui.DismissState;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSectionUpdater implements Function2 {
    public final DismissState dismissState;
    public final ValueGetterReference conditionGetter;
    public final Function1 onConditionChange;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;

    public FilterSectionUpdater(DismissState dismissState, ValueGetterReference conditionGetter, Function1 onConditionChange, Modifier modifier, ComposableLambda content, int changed) {
        this.dismissState = dismissState;
        this.conditionGetter = conditionGetter;
        this.onConditionChange = onConditionChange;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ValueGetterReference conditionGetter = this.conditionGetter;
        ComposableLambda content = this.content;
        // The stored ComposableLambda is passed as a Function2, the type that SearchDrawer's
        // content parameter takes.
        SearchDrawerKt.SearchDrawer(this.dismissState, conditionGetter, this.onConditionChange, this.modifier, (Function2) content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
