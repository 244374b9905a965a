/*
 * Replays SingleSelectUiKt.OptionRow for one row, using a label, a click callback, a modifier and
 * a boolean, each time it is invoked with a Composer.
 */
package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final Function0 onClick;
    public final int flags;
    public final Modifier modifier;
    public final boolean enabled;
    public final String text;

    public ToggleLambda(int i, Modifier modifier, String str, Function0 function0, boolean z) {
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on and normalised by updateChangedFlags; the second argument is unboxed
        // and ignored.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // OptionRow receives the flags and Composer first and the boolean last, not in the
        // constructor's order.
        SingleSelectUiKt.OptionRow(intValue, composer, this.modifier, this.text, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
