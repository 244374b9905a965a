/*
 * Records the arguments of a SizeSelectionComponentsKt.SizeSelectionScreen call, namely the cancel
 * callback, the content lambda, the modifier and a SelectMultipleSizesViewModel, and re-runs that
 * call when invoked with a Composer. The boxed int passed to invoke is only cast-checked. The
 * stored flags are reused with bit 0 set.
 */
package app.sizegroup;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizeFormContent implements Function2 {
    public final int $$changed;
    public final Function2 $content;
    public final SelectMultipleSizesViewModel $formState;
    public final Function0 $onCancel;
    public final Modifier $this_SizeSelectionScreen;

    public SizeFormContent(Function0 onCancel, Function2 content, Modifier modifier, SelectMultipleSizesViewModel selectMultipleSizesViewModel, int changed) {
        this.$onCancel = onCancel;
        this.$content = content;
        this.$this_SizeSelectionScreen = modifier;
        this.$formState = selectMultipleSizesViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 requests a forced recomposition; updateChangedFlags then adjusts the stored
        // per-parameter flags before they are reused.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$this_SizeSelectionScreen;
        // The trailing 0 default mask means no parameter of SizeSelectionScreen takes its default
        // value.
        SizeSelectionComponentsKt.SizeSelectionScreen(this.$onCancel, this.$content, modifier, this.$formState, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
