/*
 * Two-argument function that re-runs ProfileComponents.ProfileSectionTitle with the captured text,
 * modifier and changed mask, passing 0 as the final argument.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileTextUpdater implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final String $text;

    public ProfileTextUpdater(String text, Modifier modifier, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        // The int is unboxed here, but the overload never reads it.
        this.invoke((Composer)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A stored mask of 2 becomes 3 before updateChangedFlags.
        ProfileComponents.ProfileSectionTitle(this.$text, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
    }
}
