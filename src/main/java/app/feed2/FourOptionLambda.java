/*
 * Compose restart lambda that runs SlotRow again with the four composable slots and the modifier
 * captured at construction, plus the composer passed to invoke. The slots are handed on unchanged,
 * not invoked here. The changed argument only has to be a non-null Integer; the captured flags are
 * used instead.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FourOptionLambda implements Function2 {
    public final ComposableLambda first;
    public final ComposableLambda second;
    public final ComposableLambda third;
    public final ComposableLambda fourth;
    public final Modifier modifier;
    public final int changedFlags;

    public FourOptionLambda(ComposableLambda first, ComposableLambda second, ComposableLambda third, ComposableLambda fourth, Modifier modifier, int changedFlags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit forces the call to run; captured flags 2, for example, become 3 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // No default mask is passed, so the flags are the final argument and the slots keep their
        // first-to-fourth order.
        ComposeScreens.SlotRow(first, second, third, fourth, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
