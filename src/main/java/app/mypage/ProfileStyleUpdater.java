package app.mypage;

import G0.S0_2;
import G0.k_2;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import O0.a_2;

/**
 * Restart lambda for ActionItem, with three boolean flags captured in constructor order.
 */
public final class ProfileStyleUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $checked;
    public final boolean $enabled;
    public final d_2 $modifier;
    public final a_2 $style;
    public final boolean $visible;
    public final String $text;

    /**
     * enabled, checked and visible share one type, so swapping them would still compile.
     */
    public ProfileStyleUpdater(String text, a_2 style, d_2 modifier, boolean enabled, boolean checked, boolean visible, int changed, int defaultFlags) {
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
        this.invoke((k_2)object0, ((int)(((Integer)object1))));
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        // Default flags are forwarded unchanged after the mask, which is the stored one with bit 1
        // set.
        ProfileComponents.ActionItem(this.$text, this.$style, this.$modifier, this.$enabled, this.$checked, this.$visible, composer, S0_2.a(this.$$changed | 1), this.$$default);
    }
}
