/*
 * Compose restart lambda that calls DetailContent again with the captured controller, onChange
 * callback and modifier, the composer handed to invoke and a default mask of 0, so none of them is
 * swapped for a default. The incoming changed value must be a non-null Integer but is otherwise
 * unused; the captured flags go in its place.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ControllerModifierLambdaB implements Function2 {
    public final WalkthroughState controller;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changedFlags;

    public ControllerModifierLambdaB(WalkthroughState controller, Function1 onChange, Modifier modifier, int changedFlags) {
        this.controller = controller;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Setting the lowest bit marks the call as forced so it is not skipped; captured flags 0,
        // for example, become 1 before updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The composer and updated flags must stay the last two arguments of DetailContent before its default mask.
        DetailComposablesKt.DetailContent(controller, onChange, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
