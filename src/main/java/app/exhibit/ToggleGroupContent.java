/*
 * Composable content that redraws ListingComposables.TermsSection with a saved enabled flag, three
 * one-argument callbacks and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleGroupContent implements Function2 {
    /**
     * Passed first to TermsSection, ahead of the callbacks.
     */
    public final boolean enabled;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public ToggleGroupContent(boolean enabled, Function1 onFirst, Function1 onSecond, Function1 onThird, androidx.compose.ui.d_2 modifier, int flags) {
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so 2 becomes 3.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function1 onThird = this.onThird;
        androidx.compose.ui.d_2 modifier = this.modifier;
        // The callbacks keep the constructor's order (onFirst, onSecond, onThird), followed by the
        // modifier, the composer and the mask.
        ListingComposables.TermsSection(this.enabled, this.onFirst, this.onSecond, onThird, modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
