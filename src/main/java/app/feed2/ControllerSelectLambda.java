/*
 * Compose restart lambda that runs FeedScreen again with the controller, the onSelect, onChange
 * and onDone callbacks and the modifier captured at construction, plus the composer passed to
 * invoke. None of the callbacks is invoked here; they are only handed on. The second invoke
 * argument must be a non-null Integer, but the captured flags are used instead of its value.
 */
package app.feed2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ControllerSelectLambda implements Function2 {
    public final WalkthroughState controller;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onDone;
    public final Modifier modifier;
    public final int changedFlags;

    public ControllerSelectLambda(WalkthroughState controller, Function1 onSelect, Function1 onChange, Function0 onDone, Modifier modifier, int changedFlags) {
        this.controller = controller;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit forces the re-run; captured flags 8, for example, become 9 before
        // updateChangedFlags adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // No default mask is passed, so the flags are the last argument and the five captured
        // values keep their capture order.
        FeedScreensKt.FeedScreen(controller, onSelect, onChange, onDone, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
