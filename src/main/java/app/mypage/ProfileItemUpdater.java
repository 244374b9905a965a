/*
 * Two-argument function that re-runs ProfileComponents.ProfileSalesPointsSummary with the captured
 * title, subtitle, modifier, action text and both masks; the boxed invoke unwraps the Composer and
 * int and hands them to the typed overload.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileItemUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $action;
    public final String $subtitle;
    public final String $title;
    public final Modifier $value;

    public ProfileItemUpdater(String title, String subtitle, Modifier value, String action, int changed, int defaultFlags) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$value = value;
        this.$action = action;
        this.$$changed = changed;
        // Forwarded unchanged as the last argument, unlike the changed mask, which is rewritten on
        // each call.
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((Composer)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A stored changed mask of 0 reaches updateChangedFlags as 1; the caller's int is unused.
        ProfileComponents.ProfileSalesPointsSummary(this.$title, this.$subtitle, this.$value, this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
