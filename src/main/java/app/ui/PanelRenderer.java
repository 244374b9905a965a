/*
 * Carries every argument of a CommentComponents.CommentItem call and replays that call with the
 * Composer given to invoke. The arguments are an item history, four boolean flags, five callbacks
 * and a modifier. The two stored changed masks are handled differently before the call, and a
 * literal 0 ends the argument list.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.listing4.ItemHistory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelRenderer implements Function2 {
    public final ItemHistory state;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean selected;
    public final boolean visible;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final Function0 onBack;
    public final Modifier modifier;
    /**
     * This first mask gets bit 0 set before updateChangedFlags.
     */
    public final int changedA;
    /**
     * This second mask is normalized without bit 0 being set.
     */
    public final int changedB;

    public PanelRenderer(ItemHistory state, boolean enabled, boolean expanded, boolean selected, boolean visible,
            Function0 onOpen, Function0 onClose, Function0 onSelect,
            Function0 onDismiss, Function0 onBack, Modifier modifier, int changedA, int changedB) {
        this.state = state;
        this.enabled = enabled;
        this.expanded = expanded;
        this.selected = selected;
        this.visible = visible;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedA | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedB);
        // The five adjacent Function0 arguments and the four adjacent booleans must stay in
        // CommentItem's order. Any swap still compiles but wires callbacks or flags to the wrong
        // slots.
        CommentComponents.CommentItem(state, enabled, expanded, selected, visible, onOpen, onClose,
                onSelect, onDismiss, onBack, modifier, composer, flags, flags2, 0);
        return Unit.INSTANCE;
    }
}
