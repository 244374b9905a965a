/*
 * Recompose-scope callback that redraws ChipRow with the captured items and onSelect handler.
 */
package profile;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSelectLambda implements Function2 {
    public final List items;
    public final int changed;
    public final Function1 onSelect;

    /**
     * The constructor order is items, changed, onSelect, which differs from ChipRow's items,
     * onSelect order; new instances must follow the constructor.
     */
    public ListSelectLambda(List items, int changed, Function1 onSelect) {
        this.items = items;
        this.changed = changed;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // Bit 0 is ORed into the stored value first, e.g. changed 6 is sent as
        // updateChangedFlags(7).
        ProfileComponentsKt.ChipRow(this.items, this.onSelect, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
