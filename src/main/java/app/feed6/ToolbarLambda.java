/*
 * Captures a back callback, a modifier, a FeedViewModel, a shape, an action callback and a flag
 * word. Each invoke calls FeedScreenKt.FeedScreen again with them and the supplied Composer.
 */
package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolbarLambda implements kotlin.jvm.functions.Function2 {
    public final Function1 onBack;
    public final Modifier modifier;
    /**
     * The same FeedViewModel reference is passed on every invoke.
     */
    public final FeedViewModel state;
    public final IconLabelPair shape;
    public final Function0 onAction;
    public final int changedFlags;

    /**
     * Parameter order matches the FeedScreen call below, with onBack first and onAction last.
     */
    public ToolbarLambda(Function1 onBack, Modifier modifier, FeedViewModel state, IconLabelPair shape, Function0 onAction, int changedFlags) {
        this.onBack = onBack;
        this.modifier = modifier;
        this.state = state;
        this.shape = shape;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on in the captured flags before updateChangedFlags runs; the incoming integer only
        // has its type checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IconLabelPair shape = this.shape;
        Function0 onAction = this.onAction;
        // A literal 0 follows the processed word as the last int. A stored 12 is forwarded as
        // updateChangedFlags(13).
        FeedScreenKt.FeedScreen(this.onBack, this.modifier, this.state, shape, onAction, composer2, flags, 0);
        return Unit.INSTANCE;
    }
}
