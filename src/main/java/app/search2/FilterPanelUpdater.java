/*
 * Re-runs SearchDrawerKt.SearchConditionPanel with the condition getter, open state, content
 * lambda, change callback and modifier captured at construction, each time it is invoked with a
 * Composer. The second argument is only unboxed. SearchConditionPanel receives no default mask
 * here, so the call passes every parameter plus the change flags alone.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.search.ui.ValueGetterReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterPanelUpdater implements Function2 {
    public final ValueGetterReference conditionGetter;
    public final OpenStateReference openState;
    public final Function2 content;
    public final Function1 onConditionChange;
    public final Modifier modifier;
    public final int changed;

    public FilterPanelUpdater(ValueGetterReference conditionGetter, OpenStateReference openState, Function2 content, Function1 onConditionChange, Modifier modifier, int changed) {
        this.conditionGetter = conditionGetter;
        this.openState = openState;
        this.content = content;
        this.onConditionChange = onConditionChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ValueGetterReference conditionGetter = this.conditionGetter;
        Function1 onConditionChange = this.onConditionChange;
        Modifier modifier = this.modifier;
        // With a stored changed of 0, the flag word becomes 1, only the force bit, before
        // updateChangedFlags.
        SearchDrawerKt.SearchConditionPanel(conditionGetter, this.openState, this.content, onConditionChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
