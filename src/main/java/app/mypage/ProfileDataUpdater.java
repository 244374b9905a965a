package app.mypage;

import G0.S0_2;
import G0.k_2;
import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for MenuScreen; it ignores the incoming changed value and has no default-flags
 * argument.
 */
public final class ProfileDataUpdater implements Function2 {
    public final int $$changed;
    public final MyPageState $data;
    public final Function1 $onClick;
    public final d_2 $modifier;

    public ProfileDataUpdater(MyPageState data, Function1 onClick, d_2 modifier, int changed) {
        this.$data = data;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        // The stored changed mask gets bit 1 set before the call; the composer is taken from the
        // first argument.
        MyPageMenu.MenuScreen(this.$data, this.$onClick, this.$modifier, ((k_2)object0), S0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
