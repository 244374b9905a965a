/*
 * Two-argument function that re-runs MyPageMenu.MenuItemRow inside the captured LazyItemScope with
 * the captured item, change callback, enabled and selected flags and both masks. It has no typed
 * overload: the boxed invoke casts the Composer itself and never reads its second argument.
 */
package app.mypage;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ProfileStateUpdater implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final MyPageSection.Item $item;
    public final Function1 $onChange;
    public final boolean $selected;
    public final LazyItemScope $state;

    public ProfileStateUpdater(LazyItemScope state, MyPageSection.Item item, Function1 onChange, boolean enabled, boolean selected, int changed, int defaultFlags) {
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
        // Argument order follows MenuItemRow: scope, item, callback, enabled, selected, composer,
        // adjusted changed mask, default mask.
        MyPageMenu.MenuItemRow(this.$state, this.$item, this.$onChange, this.$enabled, this.$selected, ((Composer)object0), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
