/*
 * Composable content that redraws ListingComposables.AuthenticityCheckbox with a saved message
 * type, enabled flag, two callbacks and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagToggleContent implements Function2 {
    /**
     * The AuthenticityMessageType passed first to AuthenticityCheckbox.
     */
    public final AuthenticityMessageType state;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public FlagToggleContent(AuthenticityMessageType state, boolean enabled, Function1 onChange, Function1 onSubmit, androidx.compose.ui.d_2 modifier, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags, so flags 6 becomes 7; the second argument
        // must be a non-null Integer.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        // onChange comes before onSubmit in the call, matching the constructor's order.
        ListingComposables.AuthenticityCheckbox(this.state, this.enabled, this.onChange, this.onSubmit, this.modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
