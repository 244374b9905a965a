/*
 * Composable content that redraws DialogScreensKt.DialogText with a saved SalesFormState,
 * AlertStateHolder, change callback and modifier.
 */
package app.exhibit;

import runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateFieldContent implements Function2 {
    public final SalesFormState field;
    /**
     * The AlertStateHolder passed second to DialogText.
     */
    public final AlertStateHolder state;
    public final Function1 onChange;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    public StateFieldContent(SalesFormState field, AlertStateHolder alertStateHolder, Function1 onChange, androidx.compose.ui.d_2 modifier, int flags) {
        this.field = field;
        this.state = alertStateHolder;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object value) {
        ((Integer) value).intValue();
        // Flags gain bit 0 before updateChangedFlags (4 becomes 5), and DialogText takes the
        // result after the composer.
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        Function1 function1 = this.onChange;
        androidx.compose.ui.d_2 modifier = this.modifier;
        DialogScreensKt.DialogText(this.field, this.state, function1, modifier, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
