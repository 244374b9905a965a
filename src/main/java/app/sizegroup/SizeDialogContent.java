/*
 * Captures the arguments of a SizeGroupScreensKt.SizeGroupScreen call, including a
 * SizeGroupViewModel, and repeats that call when invoked with a Composer. The second invoke
 * argument must be an Integer but its value is not used. The captured flags are used instead, with
 * bit 0 set, and the default mask is zero.
 */
package app.sizegroup;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizeDialogContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onSelect;
    public final Function0 $onSizeClick;
    public final SizeGroupViewModel $style;

    public SizeDialogContent(Function0 onSizeClick, Function1 onSelect, Modifier modifier, SizeGroupViewModel sizeGroupViewModel, int changed) {
        this.$onSizeClick = onSizeClick;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$style = sizeGroupViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Setting bit 0 marks the call as forced, so the Compose runtime does not skip it as
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        // Arguments follow the constructor's order: onSizeClick, onSelect, modifier, then the view
        // model stored in $style.
        SizeGroupScreensKt.SizeGroupScreen(this.$onSizeClick, this.$onSelect, modifier, this.$style, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
