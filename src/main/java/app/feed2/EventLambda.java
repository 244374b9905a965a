/*
 * Compose restart lambda that runs ToggleContent again with the controller, onEvent callback and
 * modifier captured at construction, the composer handed to invoke and a default mask of 0, so no
 * parameter takes its default. onEvent is passed along, not called. The incoming changed value
 * only has to be a non-null Integer; the captured flags replace it.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EventLambda implements Function2 {
    public final WalkthroughState controller;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final int changedFlags;

    public EventLambda(WalkthroughState controller, Function1 onEvent, Modifier modifier, int changedFlags) {
        this.controller = controller;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 forces the re-run past skipping; captured flags 6, for example, become 7 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The composer and updated flags must stay the last two arguments of ToggleContent before its default mask.
        ComposeScreens.ToggleContent(controller, onEvent, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
