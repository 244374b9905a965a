/*
 * Keeps the feed state, four callbacks, a modifier, a shape and a flag word, and calls
 * FeedScreenKt.RefreshableContent again with them and the supplied Composer on every invoke.
 * Nothing is recomputed between calls apart from the flag word, which is rebuilt from the same
 * stored value each time.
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

public final class DialogLambda implements Function2 {
    public final FeedState slot;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final IconLabelPair shape;
    public final Function0 onClose;
    public final int changedFlags;

    public DialogLambda(FeedState slot, Function1 onSelect, Function0 onDismiss,
                        Function0 onConfirm, Function0 onCancel, Modifier modifier,
                        IconLabelPair shape, Function0 onClose, int changedFlags) {
        this.slot = slot;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.shape = shape;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null second argument makes getClass() throw a NullPointerException before any
        // rendering happens.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before updateChangedFlags runs; the incoming integer only has its type checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IconLabelPair shape = this.shape;
        Function0 onClose = this.onClose;
        // onDismiss, onConfirm and onCancel are all Function0, so mixing them up compiles but
        // triggers the wrong action. A literal 0 follows the flag word as the last int; for
        // example, a stored 2 is sent as updateChangedFlags(3).
        FeedScreenKt.RefreshableContent(this.slot, this.onSelect, this.onDismiss, this.onConfirm,
                this.onCancel, this.modifier, shape, onClose, composer2, flags, 0);
        return Unit.INSTANCE;
    }
}
