/*
 * Composable content that redraws ListingComposables.DimOverlay with the modifier saved at
 * construction.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public PreviewContent(androidx.compose.ui.d_2 modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so 0 becomes 1, and the result is
        // DimOverlay's changed mask.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ListingComposables.DimOverlay(this.modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
