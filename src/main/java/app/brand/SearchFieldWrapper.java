/*
 * Keeps the arguments of one BrandSelectComponents.BrandSelectCheckbox call so Compose can rerun
 * it. invoke casts the first argument to the Composer and ignores the second. It then forwards the
 * saved text, hint, readOnly flag, value-change callback, modifier and enabled flag in that order.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldWrapper implements Function2 {
    public final boolean readOnly;
    public final boolean enabled;
    public final int flags;
    public final String text;
    public final String hint;
    public final Function1 onValueChange;
    public final Modifier modifier;

    /**
     * Both readOnly and enabled are plain booleans, so swapping them still compiles; constructor
     * and call keep the same relative order.
     */
    public SearchFieldWrapper(String text, String hint, boolean readOnly, Function1 onValueChange, Modifier modifier, boolean enabled, int flags) {
        this.text = text;
        this.hint = hint;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BrandSelectComponents.INSTANCE.BrandSelectCheckbox(this.text, this.hint, this.readOnly, this.onValueChange, this.modifier, this.enabled, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
