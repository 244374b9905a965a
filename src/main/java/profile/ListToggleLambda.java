/*
 * Recompose-scope callback that redraws ItemList with the items, the expanded state fixed at
 * construction, and the select and toggle handlers.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListToggleLambda implements Function2 {
    public final List items;
    /**
     * Captured once as a final copy; every later invoke of this instance redraws with this same
     * value.
     */
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function0 onToggle;
    public final int changed;

    /**
     * Argument order here matches the ItemList call except that changed comes last, after both
     * handlers.
     */
    public ListToggleLambda(List items, boolean expanded, Function1 onSelect, Function0 onToggle, int changed) {
        this.items = items;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // e.g. changed 10 is sent as updateChangedFlags(11).
        ProfileComponentsKt.ItemList(this.items, this.expanded, this.onSelect, this.onToggle, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
