/*
 * Wraps one SizeGroupScreensKt.SizeGroupPanel call, storing its SizeListState, back callback,
 * select callback, modifier and change flags. Each invoke with a Composer repeats the call with
 * those values. The boxed int that invoke receives is checked to be an Integer and otherwise
 * ignored.
 */
package app.sizegroup;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizeListContent2 implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final SizeListState $model;
    public final Function0 $onBack;
    public final Function1 $onSelect;

    public SizeListContent2(SizeListState model, Function0 onBack, Function1 onSelect, Modifier modifier, int changed) {
        this.$model = model;
        this.$onBack = onBack;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 marks a forced change for the Compose runtime, and updateChangedFlags adjusts the
        // stored flags for this repeated call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function1 onSelect = this.$onSelect;
        Modifier modifier = this.$modifier;
        // A default mask of zero means every panel parameter is passed explicitly.
        SizeGroupScreensKt.SizeGroupPanel(this.$model, this.$onBack, onSelect, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
