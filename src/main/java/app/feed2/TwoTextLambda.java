/*
 * Compose restart lambda that runs LabelValue again with the captured primary and secondary
 * strings and the modifier, plus the composer passed to invoke and a default mask of 0, so each
 * captured value is used as given. The changed argument must be a non-null Integer; the captured
 * flags replace it.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TwoTextLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final Modifier modifier;
    public final int changedFlags;

    public TwoTextLambda(String primaryText, String secondaryText, Modifier modifier, int changedFlags) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit forces the call past skipping; captured flags 2, for example, become 3
        // before updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DetailComposablesKt.LabelValue(primaryText, secondaryText, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
