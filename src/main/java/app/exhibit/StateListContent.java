/*
 * Composable content that redraws ListingComposables.Footer from the saved AlertStateHolder and
 * modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateListContent implements Function2 {
    public final AlertStateHolder state;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public StateListContent(AlertStateHolder alertStateHolder, androidx.compose.ui.d_2 modifier, int flags) {
        this.state = alertStateHolder;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so flags 0 becomes 1, and the result is
        // Footer's changed mask.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ListingComposables.Footer(this.state, this.modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
