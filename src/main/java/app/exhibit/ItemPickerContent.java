/*
 * Composable content that redraws ListingComposables.ItemCard with a saved SalesFormState,
 * ItemPicker entry and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemPickerContent implements Function2 {
    public final SalesFormState field;
    /**
     * The ConfirmationItem.ItemPicker passed second to ItemCard, after the form state.
     */
    public final ConfirmationItem.ItemPicker picker;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public ItemPickerContent(SalesFormState field, ConfirmationItem.ItemPicker itemPicker, androidx.compose.ui.d_2 modifier, int flags) {
        this.field = field;
        this.picker = itemPicker;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so 0 becomes 1. The composer must be a
        // Composer and the second argument a non-null Integer.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ConfirmationItem.ItemPicker form = this.picker;
        androidx.compose.ui.d_2 modifier = this.modifier;
        ListingComposables.ItemCard(this.field, form, modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
