/*
 * Compose restart lambda that runs ImageBanner again with the captured label and modifier, the
 * composer handed to invoke and a default mask of 0, so neither takes a default. The changed
 * argument must be a non-null Integer; the captured flags replace it.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelOnlyLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final int changedFlags;

    public LabelOnlyLambda(String label, Modifier modifier, int changedFlags) {
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit forces the call to run; captured flags 2, for example, become 3 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DetailComposablesKt.ImageBanner(label, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
