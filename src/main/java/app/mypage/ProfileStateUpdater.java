package app.mypage;

import G0.S0_2;
import G0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import m0.c_2;

/**
 * Restart lambda that re-invokes MenuItemRow with captured state, item, callback and flags.
 */
public final class ProfileStateUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final MyPageSection.MyPageSectionItem $item;
    public final Function1 $onChange;
    public final boolean $selected;
    public final c_2 $state;

    public ProfileStateUpdater(c_2 state, MyPageSection.MyPageSectionItem item, Function1 onChange, boolean enabled, boolean selected, int changed, int defaultFlags) {
        this.$state = state;
        this.$item = item;
        this.$onChange = onChange;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object0, Object object1) {
        // Parameter order follows MenuItemRow: state, item, callback, enabled, selected, composer,
        // changed, defaults; the incoming int is unused.
        MyPageMenu.MenuItemRow(this.$state, this.$item, this.$onChange, this.$enabled, this.$selected, ((k_2)object0), S0_2.a(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
