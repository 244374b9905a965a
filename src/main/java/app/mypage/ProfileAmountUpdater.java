/*
 * Two-argument function that re-runs ProfileComponents.ProfileLabeledValue with the title,
 * subtitle, modifier, amount, unit and masks it captured; the boxed entry point casts its
 * arguments and delegates to the typed overload.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileAmountUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $amount;
    public final String $subtitle;
    public final String $title;
    public final String $unit;
    public final Modifier $value;

    public ProfileAmountUpdater(String title, String subtitle, Modifier value, long amount, String unit, int changed, int defaultFlags) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$value = value;
        this.$amount = amount;
        this.$unit = unit;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        // The second argument is unboxed, so a null or non-Integer value there would throw.
        this.invoke((Composer)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The incoming changed value is unused; the stored mask gets its lowest bit set by the OR
        // and then goes through updateChangedFlags, while the stored default mask passes
        // unchanged.
        ProfileComponents.ProfileLabeledValue(this.$title, this.$subtitle, this.$value, this.$amount, this.$unit, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
