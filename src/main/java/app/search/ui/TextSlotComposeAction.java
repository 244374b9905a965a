/*
 * Function2 that re-enters SlotViewKt.SlotView with the captured SlotContent and modifier, casting
 * its first invoke argument to Composer.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import slots.SlotContent;

public final class TextSlotComposeAction implements Function2 {
    public final SlotContent slot;
    public final Modifier modifier;
    public final int changedFlags;

    public TextSlotComposeAction(SlotContent slot, Modifier modifier, int changedFlags) {
        this.slot = slot;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Setting the lowest bit of changedFlags and passing it through updateChangedFlags yields
        // the flags SlotView receives for this call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SlotViewKt.SlotView(slot, modifier, (Composer) p0, flags);
        return Unit.INSTANCE;
    }
}
