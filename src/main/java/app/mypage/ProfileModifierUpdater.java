/*
 * Two-argument function that re-runs ProfileComponents.ProfileIconTextRow with only the captured
 * modifier and changed mask; no default mask is passed.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileModifierUpdater implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;

    public ProfileModifierUpdater(Modifier modifier, int changed) {
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((Composer)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The stored mask is ORed with 1 and run through updateChangedFlags on every call; the int
        // handed to this method is not read.
        ProfileComponents.ProfileIconTextRow(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
