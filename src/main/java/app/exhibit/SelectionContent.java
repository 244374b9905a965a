/*
 * Composable content that redraws ListingComposables.TypeOverlay for the saved TitleSource entry
 * and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionContent implements Function2 {
    public final ConfirmationItem.TitleSource selection;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public SelectionContent(ConfirmationItem.TitleSource selection, androidx.compose.ui.d_2 modifier, int flags) {
        this.selection = selection;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so 2 becomes 3; the composer must be a
        // Composer or the cast throws.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ListingComposables.TypeOverlay(this.selection, this.modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
