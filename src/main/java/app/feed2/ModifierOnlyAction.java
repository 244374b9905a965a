/*
 * Compose restart lambda that runs LoadingIndicator again with the captured modifier, the composer
 * given to invoke and a default mask of 0, so the modifier is used as passed. The changed argument
 * must be a non-null Integer but is ignored.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierOnlyAction implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ModifierOnlyAction(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit forces the call; captured flags 2, for example, become 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DetailComposablesKt.LoadingIndicator(this.modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
