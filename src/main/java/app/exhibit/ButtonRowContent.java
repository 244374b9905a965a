/*
 * Composable content that redraws DialogScreensKt.DialogHost with the saved one-argument click
 * callback, modifier and ListingConfirmationViewModel.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRowContent implements Function2 {
    public final Function1 onClick;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * Passed to DialogHost as its third argument, after the callback and the modifier.
     */
    public final ListingConfirmationViewModel owner;
    public final int flags;

    public ButtonRowContent(Function1 onClick, androidx.compose.ui.d_2 modifier, ListingConfirmationViewModel listingConfirmationViewModel, int flags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.owner = listingConfirmationViewModel;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so 2 becomes 3; the composer argument must
        // be a Composer or the cast throws.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        androidx.compose.ui.d_2 modifier = this.modifier;
        DialogScreensKt.DialogHost(this.onClick, modifier, this.owner, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
