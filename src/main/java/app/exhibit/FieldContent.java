/*
 * Composable content that redraws ListingComposables.ItemList for the SalesFormState and modifier
 * saved at construction.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldContent implements Function2 {
    public final SalesFormState field;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public FieldContent(SalesFormState field, androidx.compose.ui.d_2 modifier, int flags) {
        this.field = field;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so flags 0 becomes 1, and ItemList takes the
        // result as its changed mask.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ListingComposables.ItemList(this.field, this.modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
