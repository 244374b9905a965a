package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for MenuScreen; it ignores the incoming changed value and passes the default mask
 * 0, as every argument is given.
 */
public final class ProfileDataUpdater implements Function2 {
    public final int $$changed;
    public final MyPageState $data;
    public final Function1 $onClick;
    public final Modifier $modifier;

    public ProfileDataUpdater(MyPageState data, Function1 onClick, Modifier modifier, int changed) {
        this.$data = data;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        // The stored changed mask gets bit 1 set before the call; the composer is taken from the
        // first argument.
        MyPageMenu.MenuScreen(this.$data, this.$onClick, this.$modifier, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
