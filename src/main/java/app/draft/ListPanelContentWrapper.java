/*
 * Restart lambda that runs DraftComposablesKt.TabbedDraftList again with the captured DraftType,
 * the item list, the click and long-click callbacks, the dismiss and confirm actions and the
 * modifier. Every invocation reuses these same references, so recomposition receives exactly the
 * objects fixed when this wrapper was built.
 */
package app.draft;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListPanelContentWrapper implements Function2 {
    public final DraftType state;
    public final List items;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Modifier modifier;
    public final int flags;

    public ListPanelContentWrapper(DraftType state, List items, Function1 onItemClick, Function1 onItemLongClick, Function0 onDismiss, Function0 onConfirm, Modifier modifier, int flags) {
        this.state = state;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Only the captured flags feed updateChangedFlags, with bit 0 forced on (8 becomes 9). The
        // changed argument from the caller is unboxed and thrown away.
        int modifiedFlags = RecomposeScopeImplKt.updateChangedFlags((this.flags | 1));

        Function0 onConfirm1 = this.onConfirm;
        Modifier modifier1 = this.modifier;

        // Arguments follow the constructor order. The trailing 0 is a constant int placed after
        // the computed flags.
        DraftComposablesKt.TabbedDraftList(this.state, this.items, this.onItemClick, this.onItemLongClick, this.onDismiss, onConfirm1, modifier1, composer, modifiedFlags, 0);
        return Unit.INSTANCE;
    }
}
