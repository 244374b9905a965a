package app.mypage;

import G0.S0_2;
import G0.k_2;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SubmitButton; the constructor takes changed first.
 */
public final class ProfileClickUpdater implements Function2 {
    public final int $$changed;
    public final d_2 $modifier;
    public final Function1 $onClick;

    public ProfileClickUpdater(int changed, d_2 modifier, Function1 onClick) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((k_2)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        // SubmitButton takes the mask and composer before the modifier and click callback, unlike
        // the other components.
        ProfileComponents.SubmitButton(S0_2.a(this.$$changed | 1), composer, this.$modifier, this.$onClick);
    }
}
