package app.mypage;

import G0.S0_2;
import G0.k_2;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for IconTextRow, whose only argument is the modifier.
 */
public final class ProfileModifierUpdater implements Function2 {
    public final int $$changed;
    public final d_2 $modifier;

    public ProfileModifierUpdater(d_2 modifier, int changed) {
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((k_2)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        // The stored changed mask with bit 1 set replaces the changed value passed to this method.
        ProfileComponents.IconTextRow(this.$modifier, composer, S0_2.a(this.$$changed | 1));
    }
}
