/*
 * Stores every argument of one SizeSelectionComponentsKt.SizeListContent call and repeats that
 * call each time it is invoked with a Composer. The UI state, five callbacks or content lambdas,
 * modifier and change flags are captured once in the constructor and passed on unchanged. The only
 * new work in invoke is recomputing the flags.
 */
package app.sizegroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizeConfirmContent implements Function2 {
    public final int $$changed;
    public final Function2 $content;
    public final SelectMultipleSizesUiStateImpl $state;
    public final Function0 $this_SizeSelectionDialog;
    public final Function0 $this_SizeSelectionScreen;
    public final Function0 $this_SizeSelectionSheet;
    public final Modifier $this_SizeSelectionSheet$inlined;
    public final Function0 $title;

    /**
     * Each parameter goes into the field that invoke passes in the same position to
     * SizeListContent, so this constructor order is also the call order.
     */
    public SizeConfirmContent(SelectMultipleSizesUiStateImpl state, Function0 onConfirm, Function0 onDismiss, Function2 content, Function0 onSelect, Function0 onBack, Modifier modifier, int changed) {
        this.$state = state;
        this.$this_SizeSelectionDialog = onConfirm;
        this.$this_SizeSelectionScreen = onDismiss;
        this.$content = content;
        this.$title = onSelect;
        this.$this_SizeSelectionSheet = onBack;
        this.$this_SizeSelectionSheet$inlined = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is the flag the Compose runtime reads as a forced change; the Integer passed to
        // invoke is only type-checked and otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$this_SizeSelectionSheet$inlined;
        // The final 0 is the default mask, so every parameter is passed explicitly and none falls
        // back to its default.
        SizeSelectionComponentsKt.SizeListContent(this.$state, this.$this_SizeSelectionDialog, this.$this_SizeSelectionScreen, this.$content, this.$title, this.$this_SizeSelectionSheet, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
