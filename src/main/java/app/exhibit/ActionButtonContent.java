/*
 * Composable content that redraws ListingComposables.InfoButton with the click handler, modifier
 * and flags saved at construction.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public ActionButtonContent(Function0 onClick, androidx.compose.ui.d_2 modifier, int flags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The second argument must be a non-null Integer, since it is unboxed, and the first must be a
     * Composer.
     */
    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Bit 0 is set before updateChangedFlags, so flags 4 becomes 5, and the result is
        // InfoButton's changed mask.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        ListingComposables.InfoButton(this.onClick, this.modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
