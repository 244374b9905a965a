/*
 * Holds an item history, three boolean flags, three callbacks and a modifier. On each invoke it
 * forwards them, in the same order, to CommentComponents.CommentActions with the given Composer.
 * Repeated calls pass the same references that were captured at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.listing4.ItemHistory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerRenderer implements Function2 {
    public final ItemHistory state;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean selected;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onSelect;
    public final Modifier modifier;
    /**
     * This mask is captured at construction. invoke sets its bit 0 and runs it through
     * updateChangedFlags instead of using the mask supplied to invoke.
     */
    public final int changed;

    public ContainerRenderer(ItemHistory state, boolean enabled, boolean expanded, boolean selected,
            Function0 onOpen, Function0 onClose, Function0 onSelect, Modifier modifier, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.expanded = expanded;
        this.selected = selected;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order must match CommentActions exactly. Three booleans and three Function0
        // values sit side by side, so a swap would still compile but would wire flags or callbacks
        // to the wrong slots.
        CommentComponents.CommentActions(state, enabled, expanded, selected, onOpen, onClose, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
