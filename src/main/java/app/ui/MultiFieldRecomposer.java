/*
 * Re-invokes ItemCellWithLike with a captured set of four Strings, three booleans, a change
 * callback, a modifier and an icon-label pair, plus the composer from invoke. The strings and the
 * booleans alternate, so argument order is the only thing keeping each value in its slot.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiFieldRecomposer implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final String hint;
    public final boolean required;
    public final String value;
    public final boolean readOnly;
    public final Function1 onChange;
    public final Modifier modifier;
    public final IconLabelPair iconLabelPair;
    public final int changed;
    public final int defaults;

    /**
     * title, subtitle, hint and value are all Strings, and enabled, required and readOnly are all
     * booleans. Misordering any of them here compiles but binds the wrong value.
     */
    public MultiFieldRecomposer(String title, String subtitle, boolean enabled, String hint, boolean required, String value, boolean readOnly, Function1 onChange, Modifier modifier, IconLabelPair iconLabelPair, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.hint = hint;
        this.required = required;
        this.value = value;
        this.readOnly = readOnly;
        // onChange is passed through without being called here.
        this.onChange = onChange;
        this.modifier = modifier;
        this.iconLabelPair = iconLabelPair;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        String title = this.title;
        String subtitle = this.subtitle;
        String hint = this.hint;
        String value = this.value;
        Function1 onChange = this.onChange;
        Modifier modifier = this.modifier;
        IconLabelPair iconLabelPair = this.iconLabelPair;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The booleans are read directly from the fields. Bit 0 forces the call, and the defaults
        // mask goes through unchanged.
        ItemCellKtKt.ItemCellWithLike(title, subtitle, this.enabled, hint, this.required, value, this.readOnly, onChange, modifier, iconLabelPair, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
