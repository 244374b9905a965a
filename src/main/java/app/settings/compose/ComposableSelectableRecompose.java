/*
 * Keeps the item, select handler, selected flag, modifier and changed flags from the first call.
 * Compose can then run the same list-item call again when the scope recomposes. The Integer passed
 * by Compose is only unboxed.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import app.itemdetail.JalleLix2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that calls JalleLixListItem again with the captured arguments.
 */
public final class ComposableSelectableRecompose implements Function2 {
    public final JalleLix2 item;
    public final Function1 onSelect;
    public final boolean selected;
    public final Modifier modifier;
    /**
     * The changed bitmask from the first call, reused on every recompose.
     */
    public final int changed;

    public ComposableSelectableRecompose(JalleLix2 jalleLix2, Function1 function1, boolean z, Modifier modifier, int i) {
        this.item = jalleLix2;
        this.onSelect = function1;
        this.selected = z;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in bit 0 marks the call as forced, so the item does not skip on unchanged
        // arguments. updateChangedFlags then adjusts the stored bits for reuse.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean z = this.selected;
        Modifier modifier = this.modifier;
        JalleLixComposablesKt.JalleLixListItem(this.item, this.onSelect, z, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
