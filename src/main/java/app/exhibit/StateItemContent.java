/*
 * Composable content that redraws ListingComposables.ContentSection with a saved SalesFormState,
 * AlertStateHolder and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateItemContent implements Function2 {
    public final SalesFormState field;
    public final AlertStateHolder state;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public StateItemContent(SalesFormState field, AlertStateHolder alertStateHolder, androidx.compose.ui.d_2 modifier, int flags) {
        this.field = field;
        this.state = alertStateHolder;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so 6 becomes 7; the second argument must be
        // a non-null Integer since it is unboxed.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        AlertStateHolder alertState = this.state;
        androidx.compose.ui.d_2 modifier = this.modifier;
        ListingComposables.ContentSection(this.field, alertState, modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
