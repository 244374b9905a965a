/*
 * Stores everything FeedScreenKt.SearchBar takes (feed state, callbacks, overlay, shape and
 * modifier) plus two flag words, and replays that call whenever it is invoked with a Composer. All
 * fields are final and set once in the constructor, so each invoke passes the same references and
 * only the Composer differs.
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

public final class ActionDialogLambda implements Function2 {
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
    public final IconLabelPair shape;
    public final Modifier modifier;
    /**
     * First flag word; invoke ORs 1 into it, so a stored 0 is forwarded as updateChangedFlags(1).
     */
    public final int changedFlags;
    public final int extraFlags;

    public ActionDialogLambda(FeedState slot, Function1 onChange, Function2 onSelect,
                              Function0 onDismiss, Function2 onConfirm, Function2 onCancel,
                              Function2 onAction, Function3 overlay, Function0 onOpen,
                              Function0 onClose, IconLabelPair shape, Modifier modifier,
                              int changedFlags, int extraFlags) {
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
        this.shape = shape;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        Integer integer = (Integer) changed;
        // The cast throws ClassCastException for a non-Integer, and getClass() throws
        // NullPointerException for null; the number itself is never used.
        integer.getClass();
        // Bit 1 is added only to the first flag word; the second goes through updateChangedFlags unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        IconLabelPair shape = this.shape;
        Modifier modifier = this.modifier;
        // Arguments go in constructor order, then the Composer, the two processed words and a
        // literal 0 as the last int. onSelect, onConfirm, onCancel and onAction are all Function2,
        // so swapping two of them still compiles but wires the wrong handler.
        FeedScreenKt.SearchBar(this.slot, this.onChange, this.onSelect, this.onDismiss,
                this.onConfirm, this.onCancel, this.onAction, this.overlay, this.onOpen,
                this.onClose, shape, modifier, composer2, flags, flags2, 0);
        return Unit.INSTANCE;
    }
}
