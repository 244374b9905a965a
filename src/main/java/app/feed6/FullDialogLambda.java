/*
 * Stores the feed state, eleven callbacks and overlays, a shape, a modifier and two flag words,
 * and replays FeedScreenKt.StateContent with them on every invoke. It takes the same arguments as
 * the SearchBar callback in this package plus onReset and onBack, and it calls a different
 * composable.
 */
package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.IconLabelPair;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FullDialogLambda implements Function2 {
    public final FeedState slot;
    public final Function1 onChange;
    public final Function2 onSelect;
    public final Function0 onDismiss;
    public final Function2 onConfirm;
    public final Function2 onCancel;
    public final Function2 onAction;
    public final Function3 overlay;
    public final Function0 onOpen;
    public final Function0 onClose;
    /**
     * Forwarded after onClose and before onBack; these three Function0 fields have the same type,
     * so their order is checked only by position.
     */
    public final Function0 onReset;
    public final Function0 onBack;
    public final IconLabelPair shape;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public FullDialogLambda(FeedState slot, Function1 onChange, Function2 onSelect,
                            Function0 onDismiss, Function2 onConfirm, Function2 onCancel,
                            Function2 onAction, Function3 overlay, Function0 onOpen,
                            Function0 onClose, Function0 onReset, Function0 onBack,
                            IconLabelPair shape, Modifier modifier, int changedFlags, int extraFlags) {
        this.slot = slot;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.overlay = overlay;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onReset = onReset;
        this.onBack = onBack;
        this.shape = shape;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Throws on a null or non-Integer argument; otherwise the incoming value is ignored.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Only the first flag word gets bit 1. Both words then pass through updateChangedFlags; extraFlags has
        // no bit added.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        IconLabelPair shape = this.shape;
        Modifier modifier = this.modifier;
        // Arguments go in constructor order, then the Composer and both processed words. Unlike
        // the SearchBar call, no trailing 0 follows them, so this parameter list ends at the
        // second flag word.
        FeedScreenKt.StateContent(this.slot, this.onChange, this.onSelect, this.onDismiss, this.onConfirm,
                this.onCancel, this.onAction, this.overlay, this.onOpen, this.onClose, this.onReset,
                this.onBack, shape, modifier, composer2, flags, flags2);
        return Unit.INSTANCE;
    }
}
