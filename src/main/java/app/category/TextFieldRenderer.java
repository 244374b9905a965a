/*
 * Holds a string value, an enabled flag, a change callback, a Modifier and a changed-flags int.
 * Each invocation with a Composer renders them through FilterComposablesKt.CategoryCheckbox.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderer
implements Function2 {
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String value;
    public final int flags;

    /**
     * The parameter order (flags, modifier, value, callback, enabled) differs from the
     * CategoryCheckbox order (value, enabled, callback, modifier), so callers must follow this
     * signature.
     */
    public TextFieldRenderer(int n, Modifier modifier, String string, Function1 function1, boolean bl) {
        this.value = string;
        this.enabled = bl;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Bit 0 of flags is forced on, e.g. 0 | 1 = 1.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FilterComposablesKt.CategoryCheckbox(this.value, this.enabled, this.onValueChange, this.modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
