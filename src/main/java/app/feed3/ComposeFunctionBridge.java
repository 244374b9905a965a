/*
 * Stores the arguments of one FeedContent call. When invoked with a Composer, it calls FeedContent
 * again with exactly those values plus that Composer and returns Unit. The second invoke argument
 * is unboxed but never read.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes FeedUi.FeedContent with the captured arguments when recomposed.
public final class ComposeFunctionBridge implements Function2 {
    public final FeedState state;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final IconLabelPair composer;
    public final int changedFlags;

    public ComposeFunctionBridge(FeedState state, Function1 onEvent, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Modifier modifier, IconLabelPair composer, int changedFlags) {
        this.state = state;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.composer = composer;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object obj1) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj1).intValue();
        // OR-ing 1 sets the force bit of the changed flags before updateChangedFlags normalizes
        // them, so captured flags 4 are passed on as the result for 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Modifier localModifier = modifier;
        IconLabelPair localComposer = this.composer;
        // The IconLabelPair field goes before the live Composer, and changed goes last, matching
        // FeedContent's parameter order.
        FeedUi.FeedContent(state, onEvent, onDismiss, onConfirm, onCancel,
                localModifier, localComposer, composer, changed);
        return Unit.INSTANCE;
    }
}
