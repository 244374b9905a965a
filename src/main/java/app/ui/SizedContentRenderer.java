/*
 * Replays an ActionBarKt.ActionBar call with the size, Function0, modifier and PaddingValues
 * captured at construction, using the Composer passed at invoke time. The second argument is
 * ignored, and each invoke returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedContentRenderer implements Function2 {
    public final int size;
    public final Function0 placeholder;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.layout.PaddingValues state;
    public final int changedFlags;
    public final int flags;

    public SizedContentRenderer(int size, Function0 placeholder, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues state, int changedFlags, int flags) {
        this.size = size;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).intValue();

        // Bit 1 is ORed in before updateChangedFlags; captured flags of 6 become 7 before that
        // call.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        androidx.compose.foundation.layout.PaddingValues localState = state;
        // flags is passed to ActionBar unchanged as the last argument.
        int localFlags = flags;

        ActionBarKt.ActionBar(size, placeholder, modifier, localState, comp, updated, localFlags);
        return Unit.INSTANCE;
    }
}
