/*
 * Composable content that redraws ListingComposables.TextItem with a saved SalesFormState,
 * TextPicker entry and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerContent implements Function2 {
    public final SalesFormState field;
    /**
     * The ConfirmationItem.TextPicker passed second to TextItem.
     */
    public final ConfirmationItem.TextPicker picker;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public PickerContent(SalesFormState field, ConfirmationItem.TextPicker textPicker, androidx.compose.ui.d_2 modifier, int flags) {
        this.field = field;
        this.picker = textPicker;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so flags 4 becomes 5; the second argument
        // must be a non-null Integer since it is unboxed.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ConfirmationItem.TextPicker picker = this.picker;
        androidx.compose.ui.d_2 modifier = this.modifier;
        ListingComposables.TextItem(this.field, picker, modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
