/*
 * Composable content that redraws ListingComposables.LinkText with a saved value-change callback
 * and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierTextContent implements Function2 {
    public final Function1 onValueChange;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    /**
     * Takes flags first, then the modifier, then the callback.
     */
    public ModifierTextContent(int flags, androidx.compose.ui.d_2 modifier, Function1 onValueChange) {
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function1 listener = this.onValueChange;
        androidx.compose.ui.d_2 modifier = this.modifier;
        // LinkText takes the changed mask and the composer first, then the modifier and the
        // callback.
        ListingComposables.LinkText(changed, (Composer) composer, modifier, listener);
        return Unit.INSTANCE;
    }
}
