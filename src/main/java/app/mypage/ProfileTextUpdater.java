package app.mypage;

import G0.S0_2;
import G0.k_2;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SectionTitle, holding the text and modifier.
 */
public final class ProfileTextUpdater implements Function2 {
    public final int $$changed;
    public final d_2 $modifier;
    public final String $text;

    public ProfileTextUpdater(String text, d_2 modifier, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        this.invoke((k_2)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        // The changed value passed here is ignored; the stored mask with bit 1 set is used
        // instead.
        ProfileComponents.SectionTitle(this.$text, this.$modifier, composer, S0_2.a(this.$$changed | 1));
    }
}
