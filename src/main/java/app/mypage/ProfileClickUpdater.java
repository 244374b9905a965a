/*
 * Two-argument function that re-runs ProfileComponents.ProfileSubmitButton with the click
 * callback, modifier and changed mask it captured, passing 0 as the last argument.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileClickUpdater implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onClick;

    /**
     * The constructor takes the mask first, but ProfileSubmitButton gets the callback, modifier,
     * composer and then the adjusted mask.
     */
    public ProfileClickUpdater(int changed, Modifier modifier, Function1 onClick) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((Composer)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The incoming int is ignored.
        ProfileComponents.ProfileSubmitButton(this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
    }
}
