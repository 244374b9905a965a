/*
 * Re-runs ViewUtils.SwitchButton with the checked flag, three no-argument callbacks, a modifier
 * and a changed mask captured at construction. Each invoke with a Composer repeats the call.
 */
package app.listing2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link ViewUtils#SwitchButton} を再コンポーズするブロック。
 */
public final class ToggleBlockUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final boolean checked;
    public final Function0<Unit> onCheckedChange;
    public final Function0<Unit> onLongPress;
    public final Function0<Unit> onTap;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * The mask from the first call. invoke ignores its own Integer argument and uses this value.
     */
    public final int changedFlags;

    public ToggleBlockUpdater(
            boolean checked,
            Function0<Unit> onCheckedChange,
            Function0<Unit> onLongPress,
            Function0<Unit> onTap,
            androidx.compose.ui.d_2 modifier,
            int changedFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onLongPress = onLongPress;
        this.onTap = onTap;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Setting bit 1 forces the switch to run. For example, 2 becomes 3 before
        // updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ViewUtils.SwitchButton(
                checked, onCheckedChange, onLongPress, onTap, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
