package app.mypage;

import G0.S0_2;
import G0.k_2;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LabeledValue, holding a long amount and its unit string.
 */
public final class ProfileAmountUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $amount;
    public final String $subtitle;
    public final String $title;
    public final String $unit;
    public final d_2 $value;

    public ProfileAmountUpdater(String title, String subtitle, d_2 value, long amount, String unit, int changed, int defaultFlags) {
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
        this.invoke((k_2)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        // Arguments go in the order title, subtitle, modifier, amount, unit; mixing them up could
        // still type-check, since both title and subtitle are Strings.
        ProfileComponents.LabeledValue(this.$title, this.$subtitle, this.$value, this.$amount, this.$unit, composer, S0_2.a(this.$$changed | 1), this.$$default);
    }
}
