/*
 * Two-argument function that re-runs ProfileComponents.ProfileActionItem with the captured text,
 * style function, modifier, enabled, checked and visible flags and both masks. The boxed invoke
 * unwraps the Composer and int and calls the typed overload, which ignores that int.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileStyleUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $checked;
    public final boolean $enabled;
    public final Modifier $modifier;
    /**
     * A nested Function2 that is stored and passed along as is; this class never invokes it.
     */
    public final Function2 $style;
    public final boolean $visible;
    public final String $text;

    public ProfileStyleUpdater(String text, Function2 style, Modifier modifier, boolean enabled, boolean checked, boolean visible, int changed, int defaultFlags) {
        this.$text = text;
        this.$style = style;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$visible = visible;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((Composer)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The stored default mask is forwarded untouched; only the changed mask gets its lowest
        // bit set.
        ProfileComponents.ProfileActionItem(this.$text, this.$style, this.$modifier, this.$enabled, this.$checked, this.$visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
