/*
 * Captures every argument of a MenuScreensKt.ReorderableItemList call and reissues that call on
 * each invoke with the supplied Composer, so the reorderable list can be composed again with the
 * same state, enabled flag, callbacks, content lambda and modifier.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker implements Function2<Composer, Integer, Unit> {
    public final OrderSettingState state;
    public final boolean enabled;
    public final Function0<Unit> onValueChange;
    public final Function0<Unit> onAction;
    public final Function2<? super Integer, ? super Integer, Unit> content;
    public final Modifier modifier;
    public final int flags;

    public ComposableContentInvoker(OrderSettingState state, boolean enabled, Function0<Unit> onValueChange, Function0<Unit> onAction, Function2<? super Integer, ? super Integer, Unit> content, Modifier modifier, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.getClass();
        // flags | 1 sets the lowest bit before updateChangedFlags rewrites the value; for stored
        // flags 4 the call receives updateChangedFlags(5). Unlike the DiscardConfirmDialog and
        // ItemLabel calls, no trailing 0 argument follows.
        MenuScreensKt.ReorderableItemList(state, enabled, onValueChange, onAction, content, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
